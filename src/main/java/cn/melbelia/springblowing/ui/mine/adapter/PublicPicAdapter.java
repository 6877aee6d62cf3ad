package cn.melbelia.springblowing.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melbelia.springblowing.R;

import com.bumptech.glide.Glide;
import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;

import java.util.List;

/**
 * Picture grid over the given list of local paths, followed by one "add picture" cell at index
 * paths.size() while fewer than maxCount pictures are shown.
 */
public class PublicPicAdapter extends MBaseAdapter<String> {

    private int maxCount;

    public PublicPicAdapter(Context context, List<String> paths, int maxCount) {
        super(context, paths, R.layout.item_public_pic);
        this.maxCount = maxCount;
    }

    @Override
    public int getCount() {
        return data.size() < maxCount ? data.size() + 1 : data.size();
    }

    /**
     * The add cell has no path.
     */
    @Override
    public String getItem(int position) {
        return position < data.size() ? data.get(position) : null;
    }

    @Override
    protected void newView(View convertView, int position) {
        convertView.setTag(new ViewHolder(convertView));
    }

    @Override
    protected void holderView(View convertView, String itemObject, int position) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (itemObject == null) {
            // A recycled picture cell may still be loading, so its load is dropped first.
            Glide.clear(holder.image);
            holder.image.setVisibility(View.GONE);
            holder.addText.setVisibility(View.VISIBLE);
        } else {
            holder.addText.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            GlideUtil.loadPicture(itemObject, holder.image);
        }
    }

    static class ViewHolder {
        ImageView image;
        TextView addText;

        ViewHolder(View view) {
            image = (ImageView) view.findViewById(R.id.image);
            addText = (TextView) view.findViewById(R.id.addText);
        }
    }
}
