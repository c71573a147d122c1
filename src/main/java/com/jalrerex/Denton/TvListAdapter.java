/*
 * Adapts a list of TV name strings to list rows, showing each name and a tick on the row whose
 * name matches the stored TV_NAME, ignoring case. setItems replaces the contents and triggers a
 * refresh. getView reuses rows through a ViewHolder kept in each row's tag.
 */
package com.jalrerex.Denton;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Jalrerex.Denton.R;

import java.util.ArrayList;
import java.util.List;

public class TvListAdapter  extends BaseAdapter {

    SharedPreferences prefs;

    private LayoutInflater inflater;
    List<String> items = new ArrayList<String>();
    Context context;

    public TvListAdapter(Context context) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.prefs = context.getSharedPreferences(PrefKeys.PREF_FILE, Context.MODE_PRIVATE);
    }

    public class ViewHolder {
        TextView valueText;
        ImageView tick;
        LinearLayout clickArea;
    }

    /**
     * Clears first and then copies, so the adapter keeps its own list. A null argument throws
     * inside the try and is swallowed, which leaves the list empty before the refresh.
     */
    public void setItems(List<String> list) {
        try {
            items.clear();
            items.addAll(list);
        } catch (Exception e){

        }
        notifyDataSetChanged();
    }

    public String itemAt(int position) {
        return items.get(position);

    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return itemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever setItems reorders the data.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;

        // A row is inflated only when no recycled one is passed in. Its child views are cached in
        // the tag so reuse skips findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item, null);
            holder.valueText = (TextView) convertView.findViewById(R.id.txtval);
            holder.tick = (ImageView) convertView.findViewById(R.id.imagetick);
            holder.clickArea = (LinearLayout) convertView.findViewById(R.id.lyclick);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        try {
            // Any binding exception is swallowed, and the row keeps what it showed before. With no
            // stored TV, the default "Tv Name" is compared, so only an item spelled that way gets
            // the tick.
            holder.valueText.setText(items.get(position).toString());

            // Show the tick next to the currently selected TV
            if (prefs.getString(PrefKeys.TV_NAME,"Tv Name").equalsIgnoreCase(items.get(position).toString())){
                holder.tick.setVisibility(View.VISIBLE);
            }else {
                // The tick is set on every bind because recycled rows keep their previous state.
                // INVISIBLE keeps the tick's space, so the row layout does not shift.
                holder.tick.setVisibility(View.INVISIBLE);
            }

        } catch (Exception e){

        }

        return convertView;
    }
}
