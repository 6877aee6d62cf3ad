/*
 * Feeds an alphabetical city list in which each data string carries its index letter as the first
 * character and the city name after it. holderView splits that string, shows the name, and shows
 * the letter header only on the first row of its group. It finds that row through the two
 * SectionIndexer lookups below, which both read the same data list. newView must have tagged a row
 * view with its ViewHolder before holderView can bind it.
 */
package cn.melbelia.springblowing.ui.mall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.springblowing.R;

import com.library.adapter.MBaseAdapter;

import java.util.List;
import java.util.Locale;

public class CitySelectAdapter extends MBaseAdapter<String> implements SectionIndexer {

    public CitySelectAdapter(Context context, List<String> data) {
        super(context, data, R.layout.item_city_name);
    }

    @Override
    protected void newView(View convertView, int position) {
        ViewHolder viewHolder = new ViewHolder(convertView);

        convertView.setTag(viewHolder);

    }

    @Override
    protected void holderView(View convertView, String itemObject, int position) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        String city = itemObject;
        // Drops the leading letter, so every string needs at least one character or substring
        // throws.
        viewHolder.addressName.setText(city.substring(1));
        String catalog = city.substring(0, 1).toUpperCase(Locale.ENGLISH);

        viewHolder.catalog.setText(catalog);
        // Only the first item of each letter group shows its header
        if (position == getPositionForSection(getSectionForPosition(position))) {
            viewHolder.catalog.setVisibility(View.VISIBLE);
        } else {
            viewHolder.catalog.setVisibility(View.GONE);
        }
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Scans from the top, so the first match is the start of the group; returns -1 when no row
        // has that letter.
        for (int i = 0; i < data.size(); i++) {
            if (sectionIndex == getSectionForPosition(i)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section is the upper-cased first character taken as an int; for example "bBeijing"
        // gives 'B', which is 66.
        return data.get(position).substring(0, 1).toUpperCase(Locale.ENGLISH).charAt(0);
    }


    class ViewHolder {
        @InjectView(R.id.catalog)
        TextView catalog;
        @InjectView(R.id.address_name)
        TextView addressName;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }
}
