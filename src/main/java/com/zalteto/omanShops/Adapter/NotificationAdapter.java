/*
 * Lists Notification entries, showing each one's body in the title view and its date in the time
 * view. Row taps are passed to the onClick callback as a list index.
 */
package com.zalteto.omanShops.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.omanShops.Module.Notification;
import com.zalteto.omanShops.databinding.NotificationItemBinding;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {
    private Context context;
    private List<Notification> notificationList;
    private onClick click;
    /**
     * Reassigned by every onCreateViewHolder; rows are filled through their holder's own binding.
     */
    private NotificationItemBinding binding;

    public NotificationAdapter(Context context, List<Notification> notificationList, onClick click) {
        this.context = context;
        this.notificationList = notificationList;
        this.click = click;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = NotificationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    /**
     * A bind sets the two texts; a tap on the row is passed to onClickItemStore.
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Notification notification = notificationList.get(position);

        holder.binding.tvTitle.setText(notification.getBody());
        holder.binding.tvTime.setText(notification.getDate());
        // The lambda captures the position passed to this bind, so the index sent is the one from
        // bind time and changes only when the row is bound again.
        holder.itemView.setOnClickListener(view -> click.onClickItemStore(position));

    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        NotificationItemBinding binding;

        MyViewHolder(@NonNull NotificationItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    /**
     * The callback gets an index into the list passed to the constructor, which the adapter keeps
     * by reference and does not copy.
     */
    public interface onClick {
        void onClickItemStore(int position);
    }
}
