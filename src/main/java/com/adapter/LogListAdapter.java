/*
 * Feeds an AdapterView with LogItemInfo rows, inflating R.layout.log_item and recycling rows
 * through a ViewHolder kept as the view's tag. The holder is built once per inflated row and fixes
 * each child's size and margins in code, so getView only fills in text, icon and background.
 * updataData swaps the whole list and triggers a redraw.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solsalio.MainActivity;
import com.solsalio.R;
import com.quavenor.Helper;

import java.util.List;

public class LogListAdapter extends BaseAdapter
{
    
    /**
     * Taken from the static MainActivity.mainActivity when the adapter is created, not from the
     * constructor's context; only the holder's sizing uses it.
     */
    private Context mContext = MainActivity.mainActivity;
    
    private LayoutInflater mInflater;
    
    private List<LogItemInfo> mInfo;
    
    public LogListAdapter(Context context, List<LogItemInfo> info)
    {
        super();
        // A null list is ignored here, so mInfo stays unset until updataData receives a non-null
        // list.
        if (info != null)
            mInfo = info;
        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    public void updataData(List<LogItemInfo> info)
    {
        // A null argument keeps the current list and sends no change notice.
        if (info != null)
        {
            mInfo = info;
            this.notifyDataSetChanged();
        }
    }
    
    @Override
    public int getCount()
    {
        return mInfo.size();
    }
    
    @Override
    public Object getItem(int position)
    {
        return mInfo.get(position);
    }
    
    @Override
    public long getItemId(int position)
    {
        // The position is the id, so ids follow list order and change when updataData replaces or
        // reorders the list.
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        // A null convertView means there is no row to reuse, so a new one is inflated against
        // parent for its layout params but not attached. Otherwise the holder saved in the tag is
        // reused, which skips the findViewById and sizing work.
        if (null == convertView)
        {
            convertView = mInflater.inflate(R.layout.log_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
            holder = (ViewHolder)convertView.getTag();
        LogItemInfo info = mInfo.get(position);
        // An empty title, which a LogItemInfo keeps until setLogTitle matches a type, hides the
        // title and text block but still applies the icon and background ids.
        if (info.getLogTitle().length() != 0)
        {
            holder.log_content_ll.setVisibility(View.VISIBLE);
            holder.log_type_txv.setText(info.getLogTitle());
            holder.log_time_txv.setText(info.getOccurTime());
            holder.type_icon.setImageResource(info.getIconResId());
            holder.log_dis_ll.setBackgroundResource(info.getContentBgResId());
            holder.dis_ads_content_txv.setText(info.getLogContent());
        }
        else
        {
            holder.log_content_ll.setVisibility(View.GONE);
            holder.type_icon.setImageResource(info.getIconResId());
            holder.log_dis_ll.setBackgroundResource(info.getContentBgResId());
        }
        return convertView;
    }
    
    /**
     * Caches a row's child views and sets their layout params once, when the row is first
     * inflated; recycled rows keep these params.
     */
    class ViewHolder
    {
        
        private LinearLayout.LayoutParams ll_params = null;
        
        private RelativeLayout.LayoutParams rl_params = null;
        
        public ImageView type_icon = null;
        
        public LinearLayout log_item_ll = null;
        
        public LinearLayout log_dis_ll = null;
        
        public LinearLayout log_content_ll = null;
        
        public RelativeLayout dis_title_rl = null;
        
        public TextView log_type_txv = null;
        
        public TextView log_time_txv = null;
        
        public TextView dis_ads_content_txv = null;
        
        public ViewHolder(View parent)
        {
            log_item_ll = (LinearLayout)parent.findViewById(R.id.log_item_ll);
            // The inflated params are edited in place so that only the height changes; the other
            // children get new params objects instead.
            ll_params = (LinearLayout.LayoutParams)log_item_ll.getLayoutParams();
            ll_params.height = Helper.getdpbypx(230, mContext);
            log_item_ll.setLayoutParams(ll_params);
            
            type_icon = (ImageView)parent.findViewById(R.id.type_icon);
            // ll_params is reused as a scratch variable, but each child gets its own new instance,
            // so later assignments leave earlier children unchanged.
            ll_params = new LinearLayout.LayoutParams(Helper.getdpbypx(80, mContext), Helper.getdpbypx(80, mContext));
            ll_params.leftMargin = Helper.getdpbypx(64, mContext);
            type_icon.setLayoutParams(ll_params);
            
            log_dis_ll = (LinearLayout)parent.findViewById(R.id.log_dis_ll);
            ll_params = new LinearLayout.LayoutParams(Helper.getdpbypx(469, mContext), Helper.getdpbypx(186, mContext));
            ll_params.leftMargin = Helper.getdpbypx(31, mContext);
            log_dis_ll.setLayoutParams(ll_params);
            
            dis_title_rl = (RelativeLayout)parent.findViewById(R.id.dis_title_rl);
            ll_params = new LinearLayout.LayoutParams(Helper.getdpbypx(469, mContext), Helper.getdpbypx(50, mContext));
            dis_title_rl.setLayoutParams(ll_params);
            
            log_type_txv = (TextView)parent.findViewById(R.id.log_type_txv);
            // The title sits at the left of dis_title_rl and the time at its right, both centred
            // vertically within its fixed height.
            rl_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rl_params.leftMargin = Helper.getdpbypx(32, mContext);
            rl_params.addRule(RelativeLayout.CENTER_VERTICAL);
            log_type_txv.setLayoutParams(rl_params);
            
            log_time_txv = (TextView)parent.findViewById(R.id.log_time_txv);
            rl_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rl_params.rightMargin = Helper.getdpbypx(24, mContext);
            rl_params.addRule(RelativeLayout.CENTER_VERTICAL);
            rl_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            log_time_txv.setLayoutParams(rl_params);
            
            log_content_ll = (LinearLayout)parent.findViewById(R.id.log_content_ll);
            ll_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            ll_params.leftMargin = Helper.getdpbypx(32, mContext);
            log_content_ll.setLayoutParams(ll_params);
            
            dis_ads_content_txv = (TextView)parent.findViewById(R.id.dis_ads_content_txv);
            // The width is fixed and the height wraps the content, so long content wraps onto more
            // lines within this width.
            ll_params = new LinearLayout.LayoutParams(Helper.getdpbypx(420, mContext), LinearLayout.LayoutParams.WRAP_CONTENT);
            dis_ads_content_txv.setLayoutParams(ll_params);
        }
    }
    
}
