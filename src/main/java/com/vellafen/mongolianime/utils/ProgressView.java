/*
 * Shows an update prompt and, once the user confirms, downloads an APK into the public Downloads
 * folder and hands it to the package installer. onCreate fills the optional title and message from
 * the launching intent. doAction handles the buttons: it either cancels or hides the prompt and
 * starts LocalTask. LocalTask prepares the file on the UI thread, streams the download in the
 * background while feeding byte counts to the progress bar, then opens the installer or finishes
 * with a failure result. Its isRunning flag is shared: a cancel on the UI thread clears it, and
 * the download loop stops when it sees it cleared.
 */
package com.vellafen.mongolianime.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.vellafen.mongolianime.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 下载更新文件
 */
public class ProgressView extends Activity {

	private TextView titleView;
	private View titleLine;
	private TextView messageView;
	private LinearLayout dialogLinear;
	private LinearLayout progressLinear;
	private ProgressBar progressBar;
	private LocalTask localTask;
	/**
	 * Result codes handed back to the starting activity: doAction sets the cancel code, and
	 * LocalTask.onPostExecute sets the failure or over code.
	 */
	public static final int RESPONSE_CODE_CANCEL=100;
	public static final int RESPONSE_CODE_ISOK=200;
	public static final int RESPONSE_CODE_FAILURE=300;
	public static final int RESPONSE_CODE_OVER=400;
	/**
	 * Intent extra keys read in onCreate; when a key is absent, the layout's own title visibility
	 * and message are left as they are.
	 */
	public static final String KEY_FOR_TITLE="title";
	public static final String KEY_FOR_MESSAGE="message";
	//取消更新标记,用于监听点击事件
	private final int TAG_CANCEL=10000;
	
	//确认或继续更新
	private final int TAG_UPDATE=20000;
	
	private final String FILE_NAME="mongolianime.apk";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.view_progress);
		this.titleView=(TextView) this.findViewById(R.id.id_progress_title_textview);
		this.titleLine=this.findViewById(R.id.id_progress_line_view);
		this.messageView=(TextView) this.findViewById(R.id.id_progress_message_textview);
		this.dialogLinear=(LinearLayout) this.findViewById(R.id.id_progress_dialog_linearlayout);
		this.progressLinear=(LinearLayout) this.findViewById(R.id.id_progress_progress_linearlayout);
		this.progressBar=(ProgressBar) this.findViewById(R.id.id_progress_progress_bar);
		
		Bundle bundle=this.getIntent().getExtras();
		if(bundle!=null){
			String text=bundle.getString(KEY_FOR_TITLE);
			if(text!=null){
				this.setTitle(text);
			}
			
			text=bundle.getString(KEY_FOR_MESSAGE);
			if(text!=null){
				this.messageView.setText(text);
			}
		}
	}
	
	private void setTitle(String text){
		this.titleView.setVisibility(View.VISIBLE);
		this.titleLine.setVisibility(View.VISIBLE);
		this.titleView.setText(text);
	}
	
	public void doAction(View view){
		// The clicked view's tag must hold an integer string. 10000 cancels and 20000 starts the
		// download; any other integer does nothing, and a missing or non-numeric tag throws.
		switch(Integer.parseInt(view.getTag().toString())){
			case TAG_CANCEL:
				this.setResult(RESPONSE_CODE_CANCEL, null);
				// cancel(true) triggers onCancelled, which clears isRunning so the download loop
				// breaks at its next chunk.
				if(localTask!=null&&localTask.isRunning()){
					localTask.cancel(true);
				}
				this.finish();
				break;
			case TAG_UPDATE:
				//吧更新对话框隐藏，显示进度条
				this.dialogLinear.setVisibility(View.GONE);
				this.progressLinear.setVisibility(View.VISIBLE);
				localTask=new LocalTask();
				localTask.execute();
				break;
		}
	}
	
	/**
	 * Back is ignored, so the screen closes only through the cancel button or when the download
	 * task finishes.
	 */
	@Override
	public void onBackPressed() {
		//不做任何操作
	}
	
	/**
	 * Download task; isRunning is both the stop signal for the background loop and the success
	 * condition checked in onPostExecute.
	 */
	private class LocalTask extends AsyncTask<Object,Object, Object>{
		
		private StringBuffer downloadPath=null;
		
		private File apkFile=null;
		
		private boolean isRunning=false;
		

		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try{
				File file=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
				downloadPath=new StringBuffer(file.getAbsolutePath()).append(File.separator);
				downloadPath.append(FILE_NAME);
				apkFile=new File(downloadPath.toString());
				// Any APK left from an earlier run is deleted and an empty file is created.
				// isRunning becomes true only if all of this succeeds; otherwise onPostExecute
				// reports failure.
				if(apkFile.exists()){
					apkFile.delete();
				}
				
				apkFile.createNewFile();
				this.setIsRunning(true);
			}catch(Exception e){
				e.printStackTrace();
			}
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			// The installer is opened only when the download returned success and the task is
			// still marked running.
			if("success".equals(result.toString())&&isRunning){
				Intent intent=new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);		
				intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
				ProgressView.this.startActivity(intent);
				android.os.Process.killProcess(android.os.Process.myPid());
				setResult(RESPONSE_CODE_OVER,null);
			}else{
				setResult(RESPONSE_CODE_FAILURE,null);
			}
			this.setIsRunning(false);
			ProgressView.this.finish();
		}
		
		@Override
		protected Object doInBackground(Object... arg0) {
			OutputStream fos=null;
			InputStream is=null;
			HttpURLConnection huc=null;
			try {
				URL url = new URL("https://downloads.example/d/mongolianime//mongolianime.apk");
				huc = (HttpURLConnection) url.openConnection();
				// Total size from the response header, later used as the progress maximum; it is
				// -1 when the server sends no length.
				int length=huc.getContentLength();
				is=huc.getInputStream();
				fos=new FileOutputStream(apkFile);
				byte [] b=new byte[64];
				int len=0,alen=0;
				// Copies in 64-byte chunks and publishes the running total after each one; after
				// three full chunks, for example, alen is 192.
				while ((len = is.read(b)) != -1) {
					if(!isRunning){
						break;
					}
					fos.write(b, 0, len);
					alen+=len;
					this.publishProgress(length,alen);
				}
				fos.flush();
				is.close();
				huc.disconnect();
				return "success";
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}finally{
				// Disconnecting also closes the response stream, on the error paths too.
				if(huc!=null){
					huc.disconnect();
				}
				try {
					if(fos!=null){
						fos.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
					return "failure";
				}
			}
			return "failure";
		}
		
		@Override
		protected void onProgressUpdate(Object[] values) {
			super.onProgressUpdate(values);
			// values[0] is the total length and values[1] the bytes written so far, both boxed
			// ints from publishProgress.
			ProgressView.this.progressBar.setMax(Integer.parseInt(values[0].toString()));
			ProgressView.this.progressBar.setProgress(Integer.parseInt(values[1].toString()));
		}
		

		@Override
		protected void onCancelled() {
			super.onCancelled();
			this.isRunning=false;
		}

		public boolean isRunning() {
			return isRunning;
		}

		public void setIsRunning(boolean isRunning) {
			this.isRunning = isRunning;
		}
			
	}
}
