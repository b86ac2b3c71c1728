/*
 * A RelativeLayout card that inflates its own item layout and shows a forum app's name, download
 * count, size and icon. setAppInfo fills the views, and bindDetailClick makes the whole card
 * either open the app detail route or show a toast that the game is unavailable.
 */
package forum.topic.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvenix.bamenshenqi.forum.R;
import com.torvenix.bamenshenqi.forum.bean.ForumApp;
import com.torvenix.bamenshenqi.forum.widget.ForumRoundCardImageView;
import com.torvenix.downframework.data.entity.AppInfo;

import com.torvenix.bamenshenqi.basecommons.utils.EventTracker;
import core.app.common.tool.utils.RouterUtils;
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils;

public class TopicAppView extends RelativeLayout {

    public TextView titleView;
    public TextView infoView;
    public TextView sizeView;
    public ForumRoundCardImageView iconView;


	public RelativeLayout container;

	public Context context;

    public TopicAppView(Context context) {
        this(context, null);
		this.context = context;
    }

    public TopicAppView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
		this.context = context;
    }

    public TopicAppView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
		this.context = context;

        // Inflating with this view as the attached root must come before the findViewById calls,
        // which find the ids among the inflated children.
        LayoutInflater.from(context).inflate(R.layout.dz_item_topic_app, this, true);
        titleView = findViewById(R.id.tv_topic_title);
        infoView = findViewById(R.id.tv_topic_infos);
        sizeView = findViewById(R.id.tv_topic_size);
        iconView = findViewById(R.id.sw_topic_appphoto);

		container = findViewById(R.id.rl_topic);
    }

	/**
	 * 绑定app跳转事件
	 */
	public void bindDetailClick(final ForumApp app){
		container.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only sysflag "1" opens the detail page; null, empty or any other value shows the
				// same unavailable toast. The event is tracked whenever sysflag is non-empty,
				// whether or not navigation follows.
				if(app.sysflag != null && !TextUtils.isEmpty(app.sysflag)) {
					EventTracker.onEvent(context,"社区_官方贴_应用详情", app.name);
					// 下架的不能跳转
					if (app.sysflag.equals("1")){
						Bundle bundle = new Bundle();
						// The detail route receives only the app id, under the key appId.
						bundle.putString("appId", app.app_id);
						RouterUtils.navigate(context, bundle, "/appCenter/BmAppDetailActivity");
					}else{
						ToastUtils.show(context,"该游戏已下架！");
					}
				}else{
					ToastUtils.show(context,"该游戏已下架！");
				}
			}
		});
	}
	public void bindAppInfo(AppInfo appInfo){

	}
    public void setAppInfo(ForumApp appInfo) {
		if(appInfo != null) {
			titleView.setText(appInfo.name);
			String downloadCount = appInfo.downloadCount;

			// downloadCount must hold a decimal integer, or a NumberFormatException is thrown.
			// Integer division shows 25000 as 2万下载, while 9999 shows as 9999次下载.
			int count = Integer.valueOf(downloadCount);
			if (count >= 10000) {
				infoView.setText(count / 10000 + "万下载");
			} else {
				infoView.setText(downloadCount + "次下载");
			}
			sizeView.setText(appInfo.sizeName);
			iconView.setIconImage(appInfo.icon);
		}
    }



	public void setAppDownload(ForumApp appInfo){

    }
}
