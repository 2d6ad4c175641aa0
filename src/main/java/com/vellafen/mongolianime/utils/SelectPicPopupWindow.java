/*
 * A bottom popup that previews text in Mongolian vertical script, lets the user style it, and
 * saves it as a PNG for sharing or for the photo album. The constructor restores font size and
 * colours from shared preferences and routes every button to onClick. Style clicks update the
 * preview and write the new value back at once. Share clicks go through captureTextView, which
 * picks a file path and renders the preview into currentBitmap via bitmapFactory. LocalTask then
 * writes that bitmap in the background, dismisses the popup and frees the bitmap. isRunning blocks
 * a second capture while a write is in progress.
 */
package com.vellafen.mongolianime.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vellafen.mongolianime.R;
import com.vellafen.mongolianime.mongol.MongolianConverter;
import com.vellafen.mongolianime.mongol.VerticalTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SelectPicPopupWindow extends PopupWindow implements OnClickListener {
  
	private ImageButton cancelBtn;
	private ImageButton shareToWechat;
	private ImageButton shareToAll;
	private ImageButton shareAlbum;
	private VerticalTextView contentTextView;
	private View parentView;
	private TextView tempTextView;
	
	private Button fontSizePlus;
	private Button fontSizeLess;
	
	private Button bgColorRed;
	private Button bgColorYellow;
	private Button bgColorBlue;
	private Button bgColorGreen;
	private Button bgColorWhite;
	
	private Button fontColorBlack;
	private Button fontColorYellow;
	private Button fontColorBlue; 
	
	private VerticalProgressBar progressBar;
	private RelativeLayout waitingBar;
	private SharedPreferences preference;
	private RelativeLayout container;
	
	//图片的存储位置
	private String picturePath=null;
	
	/**
	 * DCIM root, resolved once when the class loads; album and share images are both written
	 * beneath it.
	 */
	private static final String IMG_PATH=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
	public static final String PREFERENCES_NAME="VellafenIME_Confit";
	private final String FONT_SIZE="font_size";
	// The colours are kept as values: a resource id kept by an older build may name another
	// colour, or none, after an update.
	private final String BACKGROUND_COLOR="bg_color_value";
	private final String FONT_COLOR="font_color_value";
	/**
	 * Preference key holding the path of the last share image, so that the next share can delete
	 * it.
	 */
	private final String TEMP_FILE_NAME="temp_file_name";
	/**
	 * Font sizes run from 12 to 48 sp (12<<2). The progress bar stores size minus 12, so its
	 * values run from 0 to 36; size 40, for example, is progress 28.
	 */
	private final int OFFSET_FONT_SIZE=12;
	private final int MAX_FONT_SIZE=OFFSET_FONT_SIZE<<2;
	private final int MIN_FONT_SIZE=OFFSET_FONT_SIZE;
	
	public static final int ACTION_TYPE_SHARE_ALL=0;
	public static final int ACTION_TYPE_SHARE_WECHAT=1;
	public static final int ACTION_TYPE_ALBUM=2;
	/**
	 * Narrowest bitmap bitmapFactory will produce, in pixels, read from a dimension resource.
	 */
	private float minPictureWidth;
	/**
	 * Set and cleared by LocalTask on the UI thread; while it is true, captureTextView does
	 * nothing.
	 */
	private boolean isRunning=false;
	
	/**
	 * Rendered picture passed from captureTextView to LocalTask, which recycles it and clears it
	 * in onPostExecute.
	 */
	private Bitmap currentBitmap=null;
	
	private Context context;
	
	public SelectPicPopupWindow(Context context) {
		super(context);
		this.context=context;
		this.preference=this.context.getSharedPreferences(PREFERENCES_NAME,Context.MODE_PRIVATE);
		// The size defaults to 40 sp when none has been saved.
		int fontSize=this.preference.getInt(FONT_SIZE,40);
		this.minPictureWidth=context.getResources().getDimension(R.dimen.min_picture_view_width);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		parentView = inflater.inflate(R.layout.view_picture_panel, null);
		this.waitingBar=(RelativeLayout) parentView.findViewById(R.id.id_picture_progress_bar);
		this.container=(RelativeLayout)parentView.findViewById(R.id.id_controller_center_bar);
		cancelBtn = (ImageButton) parentView.findViewById(R.id.id_btn_cancel);
		this.shareToWechat=(ImageButton) parentView.findViewById(R.id.id_btn_share_wechat);
		this.shareToAll=(ImageButton) parentView.findViewById(R.id.id_btn_share_all);
		this.shareAlbum=(ImageButton)parentView.findViewById(R.id.id_btn_share_album);
		this.contentTextView=(VerticalTextView) parentView.findViewById(R.id.id_content_textview);
		this.tempTextView=(TextView) parentView.findViewById(R.id.id_content_textview_temp);
		// Only tempTextView gets this asset font here; it is the view that bitmapFactory measures
		// to size the picture.
		Typeface tf=Typeface.createFromAsset(context.getAssets(), "fonts/mnglbaizheng_pua_mirror.ttf");
		this.tempTextView.setTypeface(tf);
		this.contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
		// Saved colours are stored as colour values; the resource colours are used only when
		// nothing has been stored.
		this.contentTextView.setBackgroundColor(this.preference.getInt(BACKGROUND_COLOR, context.getResources().getColor(R.color.color_wechat_background)));
		this.contentTextView.setTextColor(this.preference.getInt(FONT_COLOR, context.getResources().getColor(R.color.color_vellafen_black)));
		
		this.tempTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
		this.contentTextView.postInvalidate();
		this.tempTextView.postInvalidate();
		
		this.fontSizePlus=(Button)parentView.findViewById(R.id.id_font_size_plus);
		this.fontSizeLess=(Button)parentView.findViewById(R.id.id_font_size_less);
		this.progressBar=(VerticalProgressBar) parentView.findViewById(R.id.id_font_size_progress_bar);
		// Both buttons are enabled from the restored size, so neither can step past 12 or 48 sp.
		this.progressBar.setProgress(fontSize-OFFSET_FONT_SIZE);
		this.fontSizePlus.setEnabled(fontSize<MAX_FONT_SIZE);
		this.fontSizeLess.setEnabled(fontSize>MIN_FONT_SIZE);
		
		this.bgColorRed=(Button)parentView.findViewById(R.id.id_bg_color_red);
		this.bgColorYellow=(Button)parentView.findViewById(R.id.id_bg_color_yellow);
		this.bgColorBlue=(Button)parentView.findViewById(R.id.id_bg_color_blue);
		this.bgColorGreen=(Button)parentView.findViewById(R.id.id_bg_color_green);
		this.bgColorWhite=(Button)parentView.findViewById(R.id.id_bg_color_wechat);
		
		this.fontColorBlack=(Button)parentView.findViewById(R.id.id_font_color_black);
		this.fontColorYellow=(Button)parentView.findViewById(R.id.id_font_color_yellow);
		this.fontColorBlue=(Button)parentView.findViewById(R.id.id_font_color_blue);
		
		cancelBtn.setOnClickListener(this);
		this.shareToWechat.setOnClickListener(this);
		this.shareToAll.setOnClickListener(this);
		this.shareAlbum.setOnClickListener(this);
		this.fontSizePlus.setOnClickListener(this);
		this.fontSizeLess.setOnClickListener(this);
		//颜色选择事件 
		this.bgColorRed.setOnClickListener(this);
		this.bgColorYellow.setOnClickListener(this);
		this.bgColorBlue.setOnClickListener(this);
		this.bgColorGreen.setOnClickListener(this);
		this.bgColorWhite.setOnClickListener(this);
		
		this.fontColorBlack.setOnClickListener(this);
		this.fontColorYellow.setOnClickListener(this);
		this.fontColorBlue.setOnClickListener(this);
		// 设置SelectPicPopupWindow的View
		this.setContentView(parentView);
		// 设置SelectPicPopupWindow弹出窗体动画效果
		this.setAnimationStyle(R.style.AnimBottom);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xb0ff0000);
		// 设置SelectPicPopupWindow弹出窗体的背景
		this.setBackgroundDrawable(dw);

		// parentView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		parentView.setOnTouchListener(new OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				
				// A release above the top of the panel container dismisses the popup. The listener
				// returns true for every event, so it consumes all touches on the root view.
				int height = parentView.findViewById(R.id.id_container).getTop();
				int y=(int) event.getY();
				if(event.getAction()==MotionEvent.ACTION_UP){
					if(y<height){
						dismiss();
					}
				}				
				return true;
			}
		});

	}
	public void setPicturePath(String path){
		this.picturePath=path;
	}
	
	/**
	 * After a successful write, this returns the action type, a colon and then the path; after a
	 * failed write it returns the plain path.
	 */
	public String getPicturePath(){
		return this.picturePath;
	}
	
	/**
	 * flag is a View visibility constant such as View.VISIBLE or View.GONE.
	 */
	public void showWeChatShare(int flag){
		this.shareToWechat.setVisibility(flag);
	}
	
	/**
	 * Both views get the converted text so that the measuring view matches what the preview shows.
	 */
	public void setText(String text){
		this.contentTextView.setText(MongolianConverter.convert(text));	
		this.tempTextView.setText(MongolianConverter.convert(text));	
	}
	
	@Override
	public void setWidth(int width) {
		super.setWidth(width);
	}
	
	@Override
	public void setHeight(int height) {
		super.setHeight(height);
	}


	
	public void onClick(View v) {
		// Each colour case applies the colour to the preview and stores the resolved colour value
		// under the background or font key, which the constructor reads the next time.
		switch (v.getId()) {
			case R.id.id_bg_color_wechat:
				contentTextView.setBackgroundColor(context.getResources().getColor(R.color.color_wechat_background));
				contentTextView.postInvalidate();
				SharedPreferences.Editor editor=preference.edit();
				editor.putInt(BACKGROUND_COLOR, context.getResources().getColor(R.color.color_wechat_background));
				editor.commit();
				break;
			case R.id.id_bg_color_blue:
				contentTextView.setBackgroundColor(context.getResources().getColor(R.color.color_vellafen_blue));
				contentTextView.postInvalidate();
				editor=preference.edit();
				editor.putInt(BACKGROUND_COLOR, context.getResources().getColor(R.color.color_vellafen_blue));
				editor.commit();
				break;
			case R.id.id_bg_color_green:
				contentTextView.setBackgroundColor(context.getResources().getColor(R.color.color_vellafen_green));
				contentTextView.postInvalidate();
				editor=preference.edit();
				editor.putInt(BACKGROUND_COLOR, context.getResources().getColor(R.color.color_vellafen_green));
				editor.commit();
				break;
			case R.id.id_bg_color_red:
				contentTextView.setBackgroundColor(context.getResources().getColor(R.color.color_vellafen_red));
				contentTextView.postInvalidate();
				editor=preference.edit();
				editor.putInt(BACKGROUND_COLOR, context.getResources().getColor(R.color.color_vellafen_red));
				editor.commit();
				break;
			case R.id.id_bg_color_yellow:
				contentTextView.setBackgroundColor(context.getResources().getColor(R.color.color_vellafen_yellow));
				contentTextView.postInvalidate();
				editor=preference.edit();
				editor.putInt(BACKGROUND_COLOR, context.getResources().getColor(R.color.color_vellafen_yellow));
				editor.commit();
				break;
			case R.id.id_font_color_black:
				contentTextView.setTextColor(context.getResources().getColor(R.color.color_vellafen_black));
				contentTextView.postInvalidate();
				editor=preference.edit();
				editor.putInt(FONT_COLOR, context.getResources().getColor(R.color.color_vellafen_black));
				editor.commit();
				break;
			case R.id.id_font_color_yellow:
				contentTextView.setTextColor(context.getResources().getColor(R.color.color_vellafen_yellow));
				contentTextView.postInvalidate();
				editor=preference.edit();
				editor.putInt(FONT_COLOR, context.getResources().getColor(R.color.color_vellafen_yellow));
				editor.commit();
				break;
			case R.id.id_font_color_blue:
				contentTextView.setTextColor(context.getResources().getColor(R.color.color_vellafen_blue));
				contentTextView.postInvalidate();
				editor=preference.edit();
				editor.putInt(FONT_COLOR, context.getResources().getColor(R.color.color_vellafen_blue));
				editor.commit();
				break;
			case R.id.id_font_size_plus:
				this.fontSizeLess.setEnabled(true);
				// The new size is the current progress value plus 12, plus one. Progress 28 (40
				// sp), for example, gives 41 sp and progress 29; reaching 48 disables the plus
				// button.
				int fontSize=this.progressBar.getProgress()+OFFSET_FONT_SIZE+1;
				SharedPreferences.Editor tEditor=this.preference.edit();
			    tEditor.putInt(FONT_SIZE,fontSize);
				tEditor.commit();
				this.progressBar.setProgress(fontSize-OFFSET_FONT_SIZE);
				this.contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
				this.tempTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
				this.contentTextView.postInvalidate();
				this.tempTextView.postInvalidate();
				if(fontSize==MAX_FONT_SIZE){
					fontSizePlus.setEnabled(false);
				}
				break;
			case R.id.id_font_size_less:
				fontSizePlus.setEnabled(true);
				// Mirror of the plus case: progress 1 (13 sp) gives 12 sp and disables the minus
				// button.
				fontSize=this.progressBar.getProgress()+OFFSET_FONT_SIZE-1;
				tEditor=this.preference.edit();
				tEditor.putInt(FONT_SIZE, fontSize);
				tEditor.commit();
				this.progressBar.setProgress(fontSize-OFFSET_FONT_SIZE);
				this.contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
				this.tempTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
				this.contentTextView.postInvalidate();
				this.tempTextView.postInvalidate();
				if(fontSize==MIN_FONT_SIZE){
					fontSizeLess.setEnabled(false);
				}
				break;
			case R.id.id_btn_share_wechat:
				this.captureTextView(ACTION_TYPE_SHARE_WECHAT);
				break;
			case R.id.id_btn_cancel:
				this.dismiss();
				break;
			case R.id.id_btn_share_all:
				this.captureTextView(ACTION_TYPE_SHARE_ALL);
				break;
			case R.id.id_btn_share_album:
				this.captureTextView(ACTION_TYPE_ALBUM);
			default:
				break;
		}		
	}
	
	/**
	 * tempTextView is measured with its width fixed to the preview's measured height, and its
	 * resulting measured height becomes the picture width.
	 */
	public Bitmap bitmapFactory(View v) {
		int w=MeasureSpec.makeMeasureSpec(contentTextView.getMeasuredHeight(), MeasureSpec.EXACTLY);
		int h=MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		this.tempTextView.measure(w,h);
		int viewWidth=0;
		int textWidth=tempTextView.getMeasuredHeight();
		// Widths up to minPictureWidth are raised to it, and larger widths are used as measured;
		// with a 300 px minimum, 200 becomes 300 and 500 stays 500.
		if(textWidth<=minPictureWidth){
			viewWidth=(int)this.minPictureWidth;
		}else if(minPictureWidth<textWidth&&textWidth<container.getWidth()){
			viewWidth=textWidth;
		}else if(textWidth>=container.getWidth()){
			viewWidth=textWidth;
		}
		// The height is the view's current height; ARGB_8888 keeps any transparency in the
		// background drawable.
		Bitmap b = Bitmap.createBitmap(viewWidth, v.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);

		Drawable bgDrawable = v.getBackground();
		if (bgDrawable != null) {
			bgDrawable.draw(c);
		} else {
			c.drawColor(Color.WHITE);
		}

		// The view is laid out at the picture width before drawing so that its content fills the
		// bitmap; this also changes its on-screen bounds until the next layout pass.
		v.layout(0, 0, viewWidth, v.getLayoutParams().height);
		v.draw(c);

		return b;
	}
	
	/**
	 * 获取相应的图片
	 * @param actionType 分享的类型，0--分享全平台；1--分享微信朋友圈;2--保存到相册；
	 */
	private void captureTextView(int actionType){
		// A click while a write is running is ignored. picturePath is reset so that the path from
		// the last capture is not reused.
		if(!this.isRunning){
			//当再次点击按钮分享时，从当前在此初始路径，
			this.picturePath=null;
			//保存相册图片的命名规范;
			if(actionType==ACTION_TYPE_ALBUM){
				// Album images go under DCIM/Camera with a millisecond timestamp as the name and
				// are not recorded for later deletion.
				File camera=new File(IMG_PATH+"/Camera/");
				if(!camera.exists()||!camera.canWrite()){
					camera.mkdirs();
				}				
				String fileName="/Camera/"+System.currentTimeMillis()+".png";
				this.picturePath=IMG_PATH+File.separator+fileName;
				
			}else{
				// Share images are temporary: the file recorded by the previous share is deleted
				// and the new path is recorded, so each share replaces the last share image.
				String tempFileName=this.preference.getString(TEMP_FILE_NAME, null);
				if(tempFileName!=null){
					File file=new File(tempFileName);
					if(file.exists()){
						file.delete();
					}
				}
				String fileName="/"+System.currentTimeMillis()+".png";
				this.picturePath=IMG_PATH+File.separator+fileName;
				
				SharedPreferences.Editor editor=this.preference.edit();
				editor.putString(TEMP_FILE_NAME, this.picturePath);
				editor.commit();
			}
			
			// Rendering happens on the UI thread before the task starts, because it draws the live
			// view.
			this.currentBitmap=bitmapFactory(this.contentTextView);
			LocalTask localTask=new LocalTask();
			// The action type travels as a string and becomes the prefix that LocalTask adds to
			// picturePath.
			localTask.execute(actionType+"");
		}
	}
	
	/**
	 * Writes currentBitmap to picturePath off the UI thread; the pre and post steps show the
	 * waiting bar and lock the cancel button for the duration.
	 */
	private class LocalTask extends AsyncTask<String,String,String>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			isRunning=true;
			waitingBar.setVisibility(View.VISIBLE);
			cancelBtn.setEnabled(false);
		}

		@Override
		protected void onPostExecute(String result) {
			isRunning=false;
			waitingBar.setVisibility(View.GONE);
			// The popup is dismissed whether or not the write succeeded, and the bitmap is
			// recycled only after the background write has finished with it.
			dismiss();
			if(!currentBitmap.isRecycled()){
				currentBitmap.recycle();
			}
			currentBitmap=null;
			cancelBtn.setEnabled(true);
			super.onPostExecute(result);
		}
		

		@Override
		protected String doInBackground(String... params) {
			if(currentBitmap!=null){
				File file=null;
				FileOutputStream os=null;
				try {
					file=new File(picturePath);
					os=new FileOutputStream(file);

					// PNG is lossless, so the quality argument of 100 has no effect.
					currentBitmap.compress(Bitmap.CompressFormat.PNG, 100, os);

					os.flush();
					os.close();
					// Only a successful write adds the prefix, for example 2: for the album; an
					// exception leaves picturePath without a prefix.
					picturePath=params[0]+":"+picturePath;
				
				} catch (Exception e) {
					e.printStackTrace();
					if(os!=null){
						try {
							os.close();
						} catch (IOException closing) {
							closing.printStackTrace();
						}
					}
				}
				
			}
			// The result is always null; the outcome is carried only by picturePath.
			return null;
		}
	}
}
