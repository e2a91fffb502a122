/*
 * Renders a chat as message bubbles. getItemViewType maps a Chat whose type is "sent" to the
 * right-hand layout and every other type to the left-hand one, and onCreateViewHolder inflates the
 * matching layout. Both layouts are read through the same ViewHolder, so each must contain tv_msg,
 * tv_time and img_profile. Binding fills in the text and time, then shows or hides the avatar by
 * comparing the row's type with the type of the row above.
 */
package com.zalteto.omanShops.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.omanShops.Module.Chat;
import com.zalteto.omanShops.R;
import com.zalteto.omanShops.Utils.CircleTransform;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    /**
     * View type codes; onCreateViewHolder tests only for MSG_TYPE_RIGHT, and every other code gets
     * the left layout.
     */
    public static final int MSG_TYPE_LEFT=0;
    public static final int MSG_TYPE_RIGHT=1;
    public static final int MSG_DATE=2;
    private Context mContext;
    private List<Chat>mChat;
    public MessageAdapter(Context mContext, List<Chat>mChat) {
        this.mChat = mChat;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
   if (viewType==MSG_TYPE_RIGHT){
       View view = LayoutInflater.from(mContext).inflate(R.layout.chat_item_right, parent, false);
       return new MessageAdapter.ViewHolder(view);
   }else {
       View view = LayoutInflater.from(mContext).inflate(R.layout.chat_item_left, parent, false);
       return new MessageAdapter.ViewHolder(view);    }
    }
    @Override
    public void onBindViewHolder(@NonNull MessageAdapter.ViewHolder holder, int position) {
        // Every path below sets the avatar's visibility, so a recycled row never keeps the
        // previous item's state.
        Chat chat = mChat.get(position);
        holder.tv_msg.setText(chat.getMsg());
        holder.tv_time.setText(chat.getDate());
         // The avatar is shown only on the first message of a run from the same side
         if (position == 0) {
             holder.img_profile.setVisibility(View.VISIBLE);
             Picasso.get().load(chat.getPhoto()).transform(new CircleTransform()).resize(100, 100).into(holder.img_profile);
         } else {
             // Example: types sent, sent, received give a visible avatar at 0, a hidden one at 1
             // and a visible one at 2.
             if (mChat.get(position - 1).getType().equals(mChat.get(position).getType())) {
                 // INVISIBLE rather than GONE keeps the avatar's space in the layout; no image is
                 // loaded for a hidden avatar.
                 holder.img_profile.setVisibility(View.INVISIBLE);
             } else {
                 holder.img_profile.setVisibility(View.VISIBLE);
                 Picasso.get().load(chat.getPhoto()).transform(new CircleTransform()).resize(100, 100).into(holder.img_profile);
             }
         }

    }

    @Override
    public int getItemCount() {
        return mChat.size();
    }

    /**
     * Looks up the three views once per inflated layout and reuses them on every rebind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_profile;
        public TextView tv_msg;
        public TextView tv_time;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_msg = itemView.findViewById(R.id.tv_msg);
            img_profile = itemView.findViewById(R.id.img_profile);
            tv_time = itemView.findViewById(R.id.tv_time);

        }
    }

    @Override
    public int getItemViewType(int position) {
            // Only the exact, case-sensitive string "sent" selects the right-hand layout.
            if (mChat.get(position).getType().equals("sent")) {
                return MSG_TYPE_RIGHT;
            } else {
                return MSG_TYPE_LEFT;
            }
    }
}
