package com.alibaba.android.aliexpress;

import android.os.Bundle;
import android.widget.TextView;

import com.ali.andlabs.uiwidget.TitleBarActivity;

/**
 * aliexpress的aboutActivity，用此类将关于页面的图片等替换掉,请自行替换相关的图片、文字、页面布局等。
 *
 */
public class AboutActivity extends TitleBarActivity {
	
		private TextView aboutText=null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.ac_about);
		// Look the text view up only after addContentLayout, which supplies the layout it lives
		// in.
		aboutText= (TextView) findViewById(R.id.tvAbouttext);
		setTitleText("关于");
		setLeftButtonHidden(false);
		
		getLeftButton().setOnClickListener(new FinishClickListener(this));
		aboutText.setText("请将Aliexpress的关于页面的内容替换此页的图片等");
	}
}
