/*
 * Feeds a list of Slider items into an auto-scrolling image slider. Each page inflates one layout,
 * and Picasso loads the item's photo URL into its image view. A tap hands the page's index back
 * through the onClick callback. The list and callback are set once in the constructor and kept by
 * reference, so the slider shows whatever the list holds when it next binds.
 */
package com.zalteto.omanShops.Module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalteto.omanShops.R;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class HomeSliderAdapter
        extends SliderViewAdapter<HomeSliderAdapter.SliderAdapterVH> {

    private Context context;
    private ArrayList<Slider> imagesArrayList;
    private onClick click;

    /**
     * The list must not be null, since getCount and every bind read it directly.
     */
    public HomeSliderAdapter(Context context, ArrayList<Slider> imagesArrayList, onClick click) {
        this.context = context;
        this.imagesArrayList = imagesArrayList;
        this.click = click;
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        return new SliderAdapterVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, null));
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {

        String imageUrl =imagesArrayList.get(position).getPhoto();
        Picasso.get().load(imageUrl).into(viewHolder.imageViewBackground);
        // A recycled page gets a new listener on each bind, so the index sent to onClickSlider is
        // always the position of the latest bind, an index into imagesArrayList.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.onClickSlider(position);
            }
        });
    }


    @Override
    public int getCount() {
        //slider view count could be dynamic size
        return imagesArrayList.size();
    }

    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        View itemView;
        ImageView imageViewBackground;
        public SliderAdapterVH(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
            this.itemView = itemView;
        }
    }

    /**
     * The host implements this to react to a tap on a slider page.
     */
    public interface onClick{
        void onClickSlider(int position);
    }
}
