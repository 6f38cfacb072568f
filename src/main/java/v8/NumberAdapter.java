/*
 * Fills item_number rows with String.valueOf of each entry, so any object type shows its string
 * form. A tap goes straight to the NumberPickListener given at construction, passing the bound
 * position and the very entry object.
 */
package v8;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tool.video.freefireguide.getdiamondfree.R;

/**
 * Grid of numbers; a tap hands the position and the entry to the listener.
 */
public class NumberAdapter extends RecyclerView.Adapter<NumberAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<Object> items;
    private final NumberPickListener listener;

    public NumberAdapter(Context context, ArrayList<Object> items, NumberPickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_number, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Object number = items.get(position);
        // String.valueOf shows a null entry as "null" instead of throwing, as toString would.
        holder.numberText.setText(String.valueOf(number));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time; it stays correct only while the list
                // is rebound after entries move.
                listener.onNumberPicked(position, number);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView numberText;

        ViewHolder(View itemView) {
            super(itemView);
            numberText = itemView.findViewById(R.id.tv_number);
        }
    }
}
