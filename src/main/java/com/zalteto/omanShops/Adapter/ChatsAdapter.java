/*
 * Lists chats with a full name, message text, date and photo, and forwards taps and long presses
 * by position to the onClick listener. Both listeners are set once per holder and read the
 * position when fired. removeItem drops a row from the backing list and animates its removal.
 */
package com.zalteto.omanShops.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.zalteto.omanShops.Module.ChatList;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.Utils.GlobalMethods;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChatsAdapter extends RecyclerView.Adapter<ChatsAdapter.MyViewHolder> {

    private Context context;
    private List<ChatList> chatsList;
    private onClick click;

    public interface onClick{
        /**
         * Called for a plain tap with the row's current adapter position.
         */
        void onClickItemCategory(int pos);
        void onLongClickItem(int pos);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title,tv_name,tv_date;
        CircleImageView user_img;

        MyViewHolder(View view){
            super(view);
            tv_title=view.findViewById(R.id.tv_title);
            tv_name=view.findViewById(R.id.tv_name);
            tv_date=view.findViewById(R.id.tv_date);
            user_img=view.findViewById(R.id.user_img);
            view.setOnClickListener(view1 -> click.onClickItemCategory(getAdapterPosition()));
            // Returning true consumes the long press, so it does not also fire the plain click.
            view.setOnLongClickListener(view1 -> {
                click.onLongClickItem(getAdapterPosition());
                return true;
            });
        }
    }

    public ChatsAdapter(Context context, List<ChatList> chatsList,onClick click) {
        this.context = context;
        this.chatsList = chatsList;
        this.click=click;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(context).inflate(R.layout.chats_item,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        ChatList chatList = chatsList.get(position);
        holder.tv_name.setText(chatList.getFull_name());
        holder.tv_title.setText(chatList.getMsg());
        holder.tv_date.setText(chatList.getDate());


        CircularProgressDrawable circularProgressDrawable = GlobalMethods.getPlaceHolder(context);
        circularProgressDrawable.start();

        // The circular placeholder spins until Picasso delivers the photo into the round image
        // view.
        Picasso.get()
                .load(chatList.getPhoto())
                .placeholder(circularProgressDrawable)
                .into(holder.user_img);
    }


    @Override
    public int getItemCount() {
        return chatsList.size();
    }

    /**
     * Removes from the list passed to the constructor, so the owner's list changes too. position
     * must be in range, or List.remove throws.
     */
    public void removeItem(int position) {
        chatsList.remove(position);
        notifyItemRemoved(position);
    }

}
