/*
 * Builds a list menu whose rows depend on which marker text files exist in a date-named folder on
 * external storage, then turns a tap on a row into an animation and, once that animation ends,
 * into a new screen. onCreateView builds the paths, loads twelve animations with the fragment as
 * their listener, and fills dataArr. MyAdapter binds each MyData to a row view and installs the
 * click handler. The click handler picks an animation by row title, and onAnimationEnd picks the
 * target by which animation object finished, so the two lookups must stay paired. onResume shows
 * or hides the header image by orientation.
 */
package com.jalsarix.penielch;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

/**
 * A support-library Fragment, so getActivity and getContext are null before attach and after
 * detach. Each launch in onAnimationEnd depends on the fragment still being attached when a row
 * animation ends.
 */
public class TabMenu1_2 extends Fragment implements Animation.AnimationListener {

	/**
	 * The menu's ListView. The adapter's getView also uses it to set the click listener, so it
	 * must be assigned before the adapter is attached.
	 */
	ListView list;
	/**
	 * Header image toggled by onResume. It is looked up only in onCreateView, which the fragment
	 * lifecycle runs before onResume.
	 */
	ImageView img;
	Bitmap bit;
	
	
	MyAdapter mAdapter;
	/**
	 * The same list object is handed to MyAdapter, so the adapter shows exactly what onCreateView
	 * added here.
	 */
	ArrayList<MyData> dataArr;
	
	/**
	 * Folder holding the marker files, set and read only in onCreateView. The quiz branch of
	 * onAnimationEnd declares its own local of the same name that points at a quiz folder instead.
	 */
	String Save_Path;
	/**
	 * One animation per menu target. The index is the key linking a title in the click handler to
	 * a screen in onAnimationEnd.
	 */
	Animation animSideDown1,animSideDown2,animSideDown3 , animSideDown4,animSideDown5,animSideDown6,
	animSideDown7,animSideDown8,animSideDown9,animSideDown10,animSideDown11,animSideDown12;
	
	/**
	 * Marker files named after the menu items. onCreateView builds all twelve paths and checks
	 * file001 to file006 to decide which rows to show.
	 */
	File file001,file002,file003,file004,file005,file006,file007,file008,file009,file010,file011,file012;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {	

		View view = inflater.inflate(R.layout.dashlist1, null);
		
		// getExternalStorageState returns MEDIA_MOUNTED only when the storage is mounted with read
		// and write access.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		{
			// The folder is external storage plus
			// Android/data/com.jalsarix.penielch/<GetNewJoobo2.mostRecentDate>/img/menu1. It reads
			// mostRecentDate at this moment, so that value has to be set before the view is
			// created. The field stays null when storage is not mounted.
			Save_Path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator+ "Android"+File.separator+ "data"+File.separator+ "com.jalsarix.penielch"+ File.separator +GetNewJoobo2.mostRecentDate + File.separator+"img"+File.separator+"menu1";
		}

		
		// Each marker path is Save_Path plus a fixed file name, for example
		// .../img/menu1/column.txt for file001. Only existence matters here, since this class
		// never reads the contents.
		file001 = new File(Save_Path+ "/column.txt");
		file002 = new File(Save_Path+ "/sbook.txt");
		file003 = new File(Save_Path+ "/stext.txt");
		file004 = new File(Save_Path+ "/svideo.txt");
		file005 = new File(Save_Path+ "/quiz.txt");
		file006 = new File(Save_Path+ "/sermonapp.txt");
		file007 = new File(Save_Path+ "/church.txt");
		file008 = new File(Save_Path+ "/time.txt");
		file009 = new File(Save_Path+ "/car.txt");
		file010 = new File(Save_Path+ "/tel.txt");
		file011 = new File(Save_Path+ "/map.txt");
		file012 = new File(Save_Path+ "/manager.txt");
		
		//슬라이딩
		animSideDown1 =   AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_translate);
		// animSideDown1 to 6 serve the six rows that onCreateView can add. Each is started for the
		// title with the same index in the click handler.
		animSideDown2 =   AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_translate2);
		animSideDown3 =   AnimationUtils.loadAnimation(getActivity(), R.anim.scale);
		animSideDown4 =   AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_translate);
		animSideDown5 =   AnimationUtils.loadAnimation(getActivity(), R.anim.incorrect_shake);
		animSideDown6 =   AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down);
		
		// Loading a resource already used by another field still creates a new Animation instance.
		// That keeps animSideDown5 and animSideDown7 (both incorrect_shake) distinct when
		// onAnimationEnd compares references, and the same holds for 1, 4 and 9 (alpha_translate).
		animSideDown7 =   AnimationUtils.loadAnimation(getActivity(), R.anim.incorrect_shake);
		animSideDown8 =   AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down);
		animSideDown9 =   AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_translate);
		animSideDown10 =   AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_translate2);
		animSideDown11 =   AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down);
		animSideDown12 =   AnimationUtils.loadAnimation(getActivity(), R.anim.scale);

		
		// Registering the fragment before any row can be tapped is what lets the end of every row
		// animation reach onAnimationEnd. An animation without this listener would play but open
		// nothing.
		animSideDown1.setAnimationListener(this);
		animSideDown2.setAnimationListener(this);
		animSideDown3.setAnimationListener(this);
		animSideDown4.setAnimationListener(this);
		animSideDown5.setAnimationListener(this);
		animSideDown6.setAnimationListener(this);
		animSideDown7.setAnimationListener(this);
		animSideDown8.setAnimationListener(this);
		animSideDown9.setAnimationListener(this);
		animSideDown10.setAnimationListener(this);
		animSideDown11.setAnimationListener(this);
		animSideDown12.setAnimationListener(this);
		
		// Must be found before setAdapter, because getView reads list to attach the click
		// listener.
		list = view.findViewById(R.id.listView);
		img = view.findViewById(R.id.img);
		bit = BitmapFactory.decodeResource(getResources(), R.drawable.p001);

		// Rows are added in a fixed order, so a row's position depends on which earlier marker
		// files exist. If only sbook.txt and quiz.txt exist, 주보앱북 is at 0, 성경퀴즈 at 1 and the p000
		// row at 2.
		dataArr = new ArrayList<MyData>();
		
		// Each row decodes its own bitmap from resources, so dataArr can hold up to seven row
		// bitmaps at once.
		if(file001.exists())
		dataArr.add(new MyData( BitmapFactory.decodeResource(getResources(),R.drawable.p001)  , "설교전문", "" ));
		
		if(file002.exists())
		dataArr.add(new MyData( BitmapFactory.decodeResource(getResources(),R.drawable.p002),"주보앱북","하늘소리 주보전자책입니다. 한장씩 넘기면서 보실 수 있습니다."));
		if(file003.exists())
		dataArr.add(new MyData( BitmapFactory.decodeResource(getResources(),R.drawable.p003),"쉐키나찬양", ""));
		if(file004.exists())
		dataArr.add(new MyData( BitmapFactory.decodeResource(getResources(),R.drawable.p004),"설교영상", ""));
		if(file005.exists())
		dataArr.add(new MyData( BitmapFactory.decodeResource(getResources(),R.drawable.p005),"성경퀴즈", ""));
		if(file006.exists())
		dataArr.add(new MyData( BitmapFactory.decodeResource(getResources(),R.drawable.p006),"설교앱","담임목사님의 전자책설교와 설교영상를 모아 놓은 설교앱입니다."));
		
		// Added whatever files exist, so the list always has at least one row. Its empty title
		// matches no branch in the click handler, so tapping it starts no animation.
		dataArr.add(new MyData( BitmapFactory.decodeResource(getResources(),R.drawable.p000), "" , ""));
		
		// The activity is passed as the adapter's context, and the adapter uses it only to obtain
		// a LayoutInflater.
		mAdapter = new MyAdapter(getActivity(), R.layout.dash_list_item, dataArr);

		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		list.setAdapter(mAdapter);

		return view;

	}

	/**
	 * Nothing happens at the start. The screen opens only in onAnimationEnd, after the row
	 * animation has finished playing.
	 */
	@Override
	public void onAnimationStart(Animation animation) {
		
	}

	
	  /**
	   * Finds which of the twelve fields the finished animation is, by reference, and launches the
	   * matching screen. The checks are separate ifs, but since the fields are distinct objects at
	   * most one of them matches.
	   */
	  @Override  
	    public void onAnimationEnd(Animation animation) {  
		  
		  if(animation==animSideDown1)
		  {
			  // Opened with no extras, like SongTab, SermonTab, StaffList2 and Frontpush below.
			  Intent intent = new Intent(getActivity(), Text2.class);
			        	startActivity(intent);
		  }
	   
		  if(animation==animSideDown2)
		  {
			  Intent intent = new Intent(getActivity(), CurlActivity_Orgbook12.class);
	      		intent.putExtra("mp_50", "sermon");
			        	startActivity(intent);
		  }
		 
		  if(animation==animSideDown3)
		  {
			  Intent intent = new Intent(getActivity(), SongTab.class);
			        	startActivity(intent);
		  }
		 
		  if(animation==animSideDown4)
		  {
			  Intent intent = new Intent(getActivity(), SermonTab.class);
			        	startActivity(intent);
		  }
		  // Quiz entry: clears numbered files in the quiz folder first, then opens ShowTest2 with
		  // string extras.
		  if(animation==animSideDown5)
		  {
          	// A local that shadows the Save_Path field. It points at the quiz folder under the
          	// same date folder, not at img/menu1.
          	String Save_Path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator+ "Android"+File.separator+ "data"+File.separator+ "com.jalsarix.penielch"+ File.separator +GetNewJoobo2.mostRecentDate + File.separator+"quiz";
          		
          	// The bound is inclusive, so 21 names are tried, 0.aaa through 20.aaa. Missing files
          	// are skipped, and the boolean returned by delete is not checked.
          	for(int i=0;i<=20;i++){
        	File files = new File(Save_Path+ "/"+i+".aaa");
    		if(files.exists()) {
    		files.delete();
    		}
          	}
          	
        	// Because the deletes run synchronously above, ShowTest2 is started only after they
        	// have been attempted.
        	Intent intent = new Intent(getActivity(), ShowTest2.class);
        	intent.putExtra("number", "1");
        	intent.putExtra("mp49", "0");
        	intent.putExtra("name", "성경퀴즈");
        	startActivity(intent);
		  }
		  
		  // Leaves this app either for the other app's launcher screen or for its store page.
		  if(animation==animSideDown6)
		  {
			  final PackageManager pm = getContext().getPackageManager(); 
	    	    // isPackageInstalled only asks whether package info exists, so true means the
	    	    // package is present, not that it has a launcher activity.
	    	    boolean isInstalled = isPackageInstalled("com.example.sermonapp", pm);

	    	    if(isInstalled){
	    	    	// Asks the activity's PackageManager for the other package's launcher intent
	    	    	// and starts it.
	    	    	Intent intent2 = getActivity().getPackageManager().getLaunchIntentForPackage("com.example.sermonapp");
	    	    	startActivity(intent2);
	    	    }else{
	    	    	// 설치되어 있지 않으면 마켓 앱, 없으면 웹 스토어로 연다
	    	    	try {
	    	    		startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.example.sermonapp")));
	    	    	} catch (android.content.ActivityNotFoundException anfe) {
	    	    		startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id=com.example.sermonapp")));
	    	    	}
	    	    }
			  
		  }
		  if(animation==animSideDown7)
		  {
			  Intent intent = new Intent(getActivity(), ImageViewZoom.class);
			  
			  // The path is rebuilt at tap time from GetNewJoobo2.mostRecentDate. If that value
			  // changed after onCreateView, the image comes from the newer folder while the rows
			  // still reflect the older one.
			  String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator+ "Android"+File.separator+ "data"+File.separator+ "com.jalsarix.penielch"+ File.separator +GetNewJoobo2.mostRecentDate + File.separator+"image"+File.separator+"church.jpg";
				    	intent.putExtra("path", path);
					     intent.putExtra("name", "교회 안내");
					     	startActivity(intent);	
		  }
		  
		  if(animation==animSideDown8)
		  {
			  Intent intent = new Intent(getActivity(), ImageViewZoom.class);
			  
			  String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator+ "Android"+File.separator+ "data"+File.separator+ "com.jalsarix.penielch"+ File.separator +GetNewJoobo2.mostRecentDate + File.separator+"image"+File.separator+"time.jpg";
				    	intent.putExtra("path", path);
					     intent.putExtra("name", "예배시간 안내");
					     	startActivity(intent);	
		  }

		  if(animation==animSideDown9)
		  {
			  Intent intent = new Intent(getActivity(), ImageViewZoom.class);
			  
			  String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator+ "Android"+File.separator+ "data"+File.separator+ "com.jalsarix.penielch"+ File.separator +GetNewJoobo2.mostRecentDate + File.separator+"image"+File.separator+"car.jpg";
				    	intent.putExtra("path", path);
					     intent.putExtra("name", "차량시간 안내");
					     	startActivity(intent);	
		  }

		  if(animation==animSideDown10)
		  {
			  Intent intent = new Intent(getActivity(), StaffList2.class);
			        	startActivity(intent);
		  }
		  
		  if(animation==animSideDown11)
		  {
			  Intent intent = new Intent(getActivity(), ImageViewZoom.class);
		
			  String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator+ "Android"+File.separator+ "data"+File.separator+ "com.jalsarix.penielch"+ File.separator +GetNewJoobo2.mostRecentDate + File.separator+"image"+File.separator+"map.jpg";
				    	intent.putExtra("path", path);
					     intent.putExtra("name", "교회위치 안내");
					     	startActivity(intent);	
		  }

		  if(animation==animSideDown12)
		  {
			  // Frontpush, reached through animSideDown12 and the 관리자메뉴 title, is opened with no
			  // extras.
			  Intent intent = new Intent(getActivity(), Frontpush.class);
			        	startActivity(intent);
		  }
		 
	    }  
	  
	    /**
	     * Repeat events are ignored, and navigation depends only on the end callback.
	     */
	    @Override  
	    public void onAnimationRepeat(Animation animation) {  
	  
	    }  
	    
	    
	    /**
	     * Returns true when getPackageInfo finds the package and false when it throws
	     * NameNotFoundException. The flags value 0 requests no extra details.
	     */
	    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
	        try {
	            packageManager.getPackageInfo(packagename, 0);
	            return true;
	        } catch (PackageManager.NameNotFoundException e) {
	            return false;
	        }
	    }

	    /**
	     * Runs on each resume, so the header's visibility is recomputed from the current
	     * orientation every time the fragment comes back to the foreground.
	     */
	    @Override
	    public void onResume() {
	    	super.onResume();

	    	// Any value other than landscape, including undefined, falls to the else branch and
	    	// shows the image.
	    	if  (getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE) {
	    		Log.e("HASDFASDF","LANDCAPE");
	    		img.setVisibility(View.GONE);
	    	}
	    	 else {
	    		 Log.e("HASDFASDF","PORTRAIT");
	    		 img.setVisibility(View.VISIBLE);
	    	 }
	    	   
	    }
	    
	    /**
	     * Only calls the base implementation. All view setup happens in onCreateView.
	     */
	    @Override
	    public void onViewCreated(View view, Bundle savedInstanceState) {
	    	super.onViewCreated(view, savedInstanceState);
	    }
	    
	    
	    /**
	     * Only logs the new orientation number. The header image's visibility changes only in
	     * onResume.
	     */
	    @Override
	    public void onConfigurationChanged(Configuration newConfig) {
	    	super.onConfigurationChanged(newConfig);
	    	
	    	Log.e("VIEW", "HERE");
	     	Log.e("VIEW", ""+newConfig.orientation);
	    }
	
	
	/**
	 * One list entry: icon, title, and a description shown as a second line, for example the one
	 * passed for 주보앱북. The description is empty for most entries.
	 */
	class MyData{
		/**
		 * Shown as-is in the row's left_image view, with no scaling in this class.
		 */
		Bitmap myImg ;
		/**
		 * name is both the row title and the key the click handler uses to pick an animation.
		 * description goes into the row's phone_tv view.
		 */
		String name,description;

		MyData(Bitmap _myImg, String _name, String _description){
			myImg = _myImg;
			name = _name;
			description = _description;
		}
	}
	
	
	
	 /**
	  * Binds dataArr entries to dash_list_item rows. As an inner class it can reach the fragment's
	  * list and animation fields from its click handler.
	  */
	 class MyAdapter extends BaseAdapter {

			Context context; //객체의 Context
			int layoutId; //객체의 레이아웃
			LayoutInflater Inflater; //레이아웃 인플레이터
			ArrayList<MyData> myDataArr; // 아답터의 데이터 배열
			

			//MyAdapter - 아답터의 constructor
			MyAdapter(
					Context _context, 
					int _layoutId, 
					ArrayList<MyData> _myDataArr){
				context = _context;
				layoutId = _layoutId;
				myDataArr = _myDataArr;
				// The inflater comes from the given context's system service, so the context must
				// be non-null when the adapter is built.
				Inflater = ( LayoutInflater ) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				
			}

			@Override
			public int getCount() {
				// Read from the shared list on each call, so the ListView sees changes to dataArr
				// only when it asks again, for example after notifyDataSetChanged.
				return myDataArr.size();
			}

			@Override
			public String getItem(int position) {
				// Returns the title string, not the MyData, so callers of getItem get only the
				// name.
				return myDataArr.get(position).name; 
			}

			@Override
			public long getItemId(int position) {
				// The id is just the position, so a title's id shifts when marker files for
				// earlier rows are absent.
				return position; 
			}


			// View : 아답터뷰로부터 아이템뷰를 얻어오기 위해 호출
			// 재사용할 뷰가 없으면 inflate를 명시해야 한다.

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A recycled row view keeps its old image and texts until the set calls below
				// overwrite them, so all three fields must be set on every call.
				if(convertView == null){ //재사용할 뷰가 없으면
					convertView = Inflater.inflate(layoutId, parent, false);
				}
				
				ImageView leftImg = convertView.findViewById(R.id.left_image);
				leftImg.setImageBitmap(myDataArr.get(position).myImg);

				

				TextView nameTv = convertView.findViewById(R.id.name_tv);
				nameTv.setText(myDataArr.get(position).name);

				TextView descriptionTv = convertView.findViewById(R.id.phone_tv);
				descriptionTv.setText(myDataArr.get(position).description);

				// 항목 이름에 맞는 애니메이션을 시작하고, 애니메이션이 끝나면 onAnimationEnd에서 화면을 연다
				list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					
					// setOnItemClickListener holds a single listener, so each getView call
					// replaces the previous one with an equivalent new one. The handler reads
					// myDataArr and the animation fields when a tap happens.
					@Override
					public void onItemClick(AdapterView< ? > parentView, View v, int position,
							long id) {
						
						// Each position from 0 to 11 runs the same title chain, so the title, not
						// the position, decides the animation. A tap at position 12 or beyond
						// matches no block.
						if(position == 0){
							// The animation plays on the tapped row view v. Which field is started
							// decides what onAnimationEnd opens.
							if((myDataArr.get(position).name) == "설교전문"){
								v.startAnimation(animSideDown1);
							}
							else if((myDataArr.get(position).name) == "주보앱북"){
								v.startAnimation(animSideDown2);
							}
							else if((myDataArr.get(position).name) == "쉐키나찬양"){
								v.startAnimation(animSideDown3);
							}
							else if((myDataArr.get(position).name) == "설교영상"){
								v.startAnimation(animSideDown4);
							}
							else if((myDataArr.get(position).name) == "성경퀴즈"){
								v.startAnimation(animSideDown5);
							}
							else if((myDataArr.get(position).name) == "설교앱"){
								v.startAnimation(animSideDown6);
							}
							else if((myDataArr.get(position).name) == "교회안내"){
								v.startAnimation(animSideDown7);
							}
							else if((myDataArr.get(position).name) == "예배시간표"){
								v.startAnimation(animSideDown8);
							}
							else if((myDataArr.get(position).name) == "차량시간표"){
								v.startAnimation(animSideDown9);
							}
							else if((myDataArr.get(position).name) == "교회전화"){
								v.startAnimation(animSideDown10);
							}
							else if((myDataArr.get(position).name) == "교회위치"){
								v.startAnimation(animSideDown11);
							}
							else if((myDataArr.get(position).name) == "관리자메뉴"){
								v.startAnimation(animSideDown12);
							}
						}
						
						
		        	    
						// Same chain as position 0. With only sbook.txt present, position 1 holds
						// the p000 row, whose empty title matches none of these.
						if(position == 1){
							if((myDataArr.get(position).name) == "설교전문"){
								v.startAnimation(animSideDown1);
							}
							else if((myDataArr.get(position).name) == "주보앱북"){
								v.startAnimation(animSideDown2);
							}
							else if((myDataArr.get(position).name) == "쉐키나찬양"){
								v.startAnimation(animSideDown3);
							}
							else if((myDataArr.get(position).name) == "설교영상"){
								v.startAnimation(animSideDown4);
							}
							else if((myDataArr.get(position).name) == "성경퀴즈"){
								v.startAnimation(animSideDown5);
							}
							else if((myDataArr.get(position).name) == "설교앱"){
								v.startAnimation(animSideDown6);
							}
							else if((myDataArr.get(position).name) == "교회안내"){
								v.startAnimation(animSideDown7);
							}
							else if((myDataArr.get(position).name) == "예배시간표"){
								v.startAnimation(animSideDown8);
							}
							else if((myDataArr.get(position).name) == "차량시간표"){
								v.startAnimation(animSideDown9);
							}
							else if((myDataArr.get(position).name) == "교회전화"){
								v.startAnimation(animSideDown10);
							}
							else if((myDataArr.get(position).name) == "교회위치"){
								v.startAnimation(animSideDown11);
							}
							else if((myDataArr.get(position).name) == "관리자메뉴"){
								v.startAnimation(animSideDown12);
							}
						}
						// With k marker files present the list has k + 1 rows, so position 2
						// exists only when at least two marker files exist.
						if(position == 2){
							if((myDataArr.get(position).name) == "설교전문"){
								v.startAnimation(animSideDown1);
							}
							else if((myDataArr.get(position).name) == "주보앱북"){
								v.startAnimation(animSideDown2);
							}
							else if((myDataArr.get(position).name) == "쉐키나찬양"){
								v.startAnimation(animSideDown3);
							}
							else if((myDataArr.get(position).name) == "설교영상"){
								v.startAnimation(animSideDown4);
							}
							else if((myDataArr.get(position).name) == "성경퀴즈"){
								v.startAnimation(animSideDown5);
							}
							else if((myDataArr.get(position).name) == "설교앱"){
								v.startAnimation(animSideDown6);
							}
							else if((myDataArr.get(position).name) == "교회안내"){
								v.startAnimation(animSideDown7);
							}
							else if((myDataArr.get(position).name) == "예배시간표"){
								v.startAnimation(animSideDown8);
							}
							else if((myDataArr.get(position).name) == "차량시간표"){
								v.startAnimation(animSideDown9);
							}
							else if((myDataArr.get(position).name) == "교회전화"){
								v.startAnimation(animSideDown10);
							}
							else if((myDataArr.get(position).name) == "교회위치"){
								v.startAnimation(animSideDown11);
							}
							else if((myDataArr.get(position).name) == "관리자메뉴"){
								v.startAnimation(animSideDown12);
							}
						}
						// Example: if column, sbook, stext and svideo markers all exist, position
						// 3 holds 설교영상 and animSideDown4 runs, leading to SermonTab.
						if(position == 3){
							if((myDataArr.get(position).name) == "설교전문"){
								v.startAnimation(animSideDown1);
							}
							else if((myDataArr.get(position).name) == "주보앱북"){
								v.startAnimation(animSideDown2);
							}
							else if((myDataArr.get(position).name) == "쉐키나찬양"){
								v.startAnimation(animSideDown3);
							}
							else if((myDataArr.get(position).name) == "설교영상"){
								v.startAnimation(animSideDown4);
							}
							else if((myDataArr.get(position).name) == "성경퀴즈"){
								v.startAnimation(animSideDown5);
							}
							else if((myDataArr.get(position).name) == "설교앱"){
								v.startAnimation(animSideDown6);
							}
							else if((myDataArr.get(position).name) == "교회안내"){
								v.startAnimation(animSideDown7);
							}
							else if((myDataArr.get(position).name) == "예배시간표"){
								v.startAnimation(animSideDown8);
							}
							else if((myDataArr.get(position).name) == "차량시간표"){
								v.startAnimation(animSideDown9);
							}
							else if((myDataArr.get(position).name) == "교회전화"){
								v.startAnimation(animSideDown10);
							}
							else if((myDataArr.get(position).name) == "교회위치"){
								v.startAnimation(animSideDown11);
							}
							else if((myDataArr.get(position).name) == "관리자메뉴"){
								v.startAnimation(animSideDown12);
							}
						}
						
						
						// With all six markers present, position 4 holds 성경퀴즈 and starts
						// animSideDown5, which triggers the quiz file cleanup in onAnimationEnd.
						if(position == 4){
							if((myDataArr.get(position).name) == "설교전문"){
								v.startAnimation(animSideDown1);
							}
							else if((myDataArr.get(position).name) == "주보앱북"){
								v.startAnimation(animSideDown2);
							}
							else if((myDataArr.get(position).name) == "쉐키나찬양"){
								v.startAnimation(animSideDown3);
							}
							else if((myDataArr.get(position).name) == "설교영상"){
								v.startAnimation(animSideDown4);
							}
							else if((myDataArr.get(position).name) == "성경퀴즈"){
								v.startAnimation(animSideDown5);
							}
							else if((myDataArr.get(position).name) == "설교앱"){
								v.startAnimation(animSideDown6);
							}
							else if((myDataArr.get(position).name) == "교회안내"){
								v.startAnimation(animSideDown7);
							}
							else if((myDataArr.get(position).name) == "예배시간표"){
								v.startAnimation(animSideDown8);
							}
							else if((myDataArr.get(position).name) == "차량시간표"){
								v.startAnimation(animSideDown9);
							}
							else if((myDataArr.get(position).name) == "교회전화"){
								v.startAnimation(animSideDown10);
							}
							else if((myDataArr.get(position).name) == "교회위치"){
								v.startAnimation(animSideDown11);
							}
							else if((myDataArr.get(position).name) == "관리자메뉴"){
								v.startAnimation(animSideDown12);
							}
						}
						
						
						// With all six markers present, position 5 holds 설교앱, whose animSideDown6
						// ends in the external app or store branch.
						if(position == 5){
							if((myDataArr.get(position).name) == "설교전문"){
								v.startAnimation(animSideDown1);
							}
							else if((myDataArr.get(position).name) == "주보앱북"){
								v.startAnimation(animSideDown2);
							}
							else if((myDataArr.get(position).name) == "쉐키나찬양"){
								v.startAnimation(animSideDown3);
							}
							else if((myDataArr.get(position).name) == "설교영상"){
								v.startAnimation(animSideDown4);
							}
							else if((myDataArr.get(position).name) == "성경퀴즈"){
								v.startAnimation(animSideDown5);
							}
							else if((myDataArr.get(position).name) == "설교앱"){
								v.startAnimation(animSideDown6);
							}
							else if((myDataArr.get(position).name) == "교회안내"){
								v.startAnimation(animSideDown7);
							}
							else if((myDataArr.get(position).name) == "예배시간표"){
								v.startAnimation(animSideDown8);
							}
							else if((myDataArr.get(position).name) == "차량시간표"){
								v.startAnimation(animSideDown9);
							}
							else if((myDataArr.get(position).name) == "교회전화"){
								v.startAnimation(animSideDown10);
							}
							else if((myDataArr.get(position).name) == "교회위치"){
								v.startAnimation(animSideDown11);
							}
							else if((myDataArr.get(position).name) == "관리자메뉴"){
								v.startAnimation(animSideDown12);
							}
						}
						
						
						// When all six markers exist, position 6 holds the p000 row with an empty
						// title, so no branch here matches.
						if(position == 6){
							if((myDataArr.get(position).name) == "설교전문"){
								v.startAnimation(animSideDown1);
							}
							else if((myDataArr.get(position).name) == "주보앱북"){
								v.startAnimation(animSideDown2);
							}
							else if((myDataArr.get(position).name) == "쉐키나찬양"){
								v.startAnimation(animSideDown3);
							}
							else if((myDataArr.get(position).name) == "설교영상"){
								v.startAnimation(animSideDown4);
							}
							else if((myDataArr.get(position).name) == "성경퀴즈"){
								v.startAnimation(animSideDown5);
							}
							else if((myDataArr.get(position).name) == "설교앱"){
								v.startAnimation(animSideDown6);
							}
							else if((myDataArr.get(position).name) == "교회안내"){
								v.startAnimation(animSideDown7);
							}
							else if((myDataArr.get(position).name) == "예배시간표"){
								v.startAnimation(animSideDown8);
							}
							else if((myDataArr.get(position).name) == "차량시간표"){
								v.startAnimation(animSideDown9);
							}
							else if((myDataArr.get(position).name) == "교회전화"){
								v.startAnimation(animSideDown10);
							}
							else if((myDataArr.get(position).name) == "교회위치"){
								v.startAnimation(animSideDown11);
							}
							else if((myDataArr.get(position).name) == "관리자메뉴"){
								v.startAnimation(animSideDown12);
							}
						}
						
						
						if(position == 7){
							if((myDataArr.get(position).name) == "설교전문"){
								v.startAnimation(animSideDown1);
							}
							else if((myDataArr.get(position).name) == "주보앱북"){
								v.startAnimation(animSideDown2);
							}
							else if((myDataArr.get(position).name) == "쉐키나찬양"){
								v.startAnimation(animSideDown3);
							}
							else if((myDataArr.get(position).name) == "설교영상"){
								v.startAnimation(animSideDown4);
							}
							else if((myDataArr.get(position).name) == "성경퀴즈"){
								v.startAnimation(animSideDown5);
							}
							else if((myDataArr.get(position).name) == "설교앱"){
								v.startAnimation(animSideDown6);
							}
							else if((myDataArr.get(position).name) == "교회안내"){
								v.startAnimation(animSideDown7);
							}
							else if((myDataArr.get(position).name) == "예배시간표"){
								v.startAnimation(animSideDown8);
							}
							else if((myDataArr.get(position).name) == "차량시간표"){
								v.startAnimation(animSideDown9);
							}
							else if((myDataArr.get(position).name) == "교회전화"){
								v.startAnimation(animSideDown10);
							}
							else if((myDataArr.get(position).name) == "교회위치"){
								v.startAnimation(animSideDown11);
							}
							else if((myDataArr.get(position).name) == "관리자메뉴"){
								v.startAnimation(animSideDown12);
							}
						}
						
						
						if(position == 8){
							if((myDataArr.get(position).name) == "설교전문"){
								v.startAnimation(animSideDown1);
							}
							else if((myDataArr.get(position).name) == "주보앱북"){
								v.startAnimation(animSideDown2);
							}
							else if((myDataArr.get(position).name) == "쉐키나찬양"){
								v.startAnimation(animSideDown3);
							}
							else if((myDataArr.get(position).name) == "설교영상"){
								v.startAnimation(animSideDown4);
							}
							else if((myDataArr.get(position).name) == "성경퀴즈"){
								v.startAnimation(animSideDown5);
							}
							else if((myDataArr.get(position).name) == "설교앱"){
								v.startAnimation(animSideDown6);
							}
							else if((myDataArr.get(position).name) == "교회안내"){
								v.startAnimation(animSideDown7);
							}
							else if((myDataArr.get(position).name) == "예배시간표"){
								v.startAnimation(animSideDown8);
							}
							else if((myDataArr.get(position).name) == "차량시간표"){
								v.startAnimation(animSideDown9);
							}
							else if((myDataArr.get(position).name) == "교회전화"){
								v.startAnimation(animSideDown10);
							}
							else if((myDataArr.get(position).name) == "교회위치"){
								v.startAnimation(animSideDown11);
							}
							else if((myDataArr.get(position).name) == "관리자메뉴"){
								v.startAnimation(animSideDown12);
							}
						}
						
						if(position == 9){
							if((myDataArr.get(position).name) == "설교전문"){
								v.startAnimation(animSideDown1);
							}
							else if((myDataArr.get(position).name) == "주보앱북"){
								v.startAnimation(animSideDown2);
							}
							else if((myDataArr.get(position).name) == "쉐키나찬양"){
								v.startAnimation(animSideDown3);
							}
							else if((myDataArr.get(position).name) == "설교영상"){
								v.startAnimation(animSideDown4);
							}
							else if((myDataArr.get(position).name) == "성경퀴즈"){
								v.startAnimation(animSideDown5);
							}
							else if((myDataArr.get(position).name) == "설교앱"){
								v.startAnimation(animSideDown6);
							}
							else if((myDataArr.get(position).name) == "교회안내"){
								v.startAnimation(animSideDown7);
							}
							else if((myDataArr.get(position).name) == "예배시간표"){
								v.startAnimation(animSideDown8);
							}
							else if((myDataArr.get(position).name) == "차량시간표"){
								v.startAnimation(animSideDown9);
							}
							else if((myDataArr.get(position).name) == "교회전화"){
								v.startAnimation(animSideDown10);
							}
							else if((myDataArr.get(position).name) == "교회위치"){
								v.startAnimation(animSideDown11);
							}
							else if((myDataArr.get(position).name) == "관리자메뉴"){
								v.startAnimation(animSideDown12);
							}
						}
						
						if(position == 10){
							if((myDataArr.get(position).name) == "설교전문"){
								v.startAnimation(animSideDown1);
							}
							else if((myDataArr.get(position).name) == "주보앱북"){
								v.startAnimation(animSideDown2);
							}
							else if((myDataArr.get(position).name) == "쉐키나찬양"){
								v.startAnimation(animSideDown3);
							}
							else if((myDataArr.get(position).name) == "설교영상"){
								v.startAnimation(animSideDown4);
							}
							else if((myDataArr.get(position).name) == "성경퀴즈"){
								v.startAnimation(animSideDown5);
							}
							else if((myDataArr.get(position).name) == "설교앱"){
								v.startAnimation(animSideDown6);
							}
							else if((myDataArr.get(position).name) == "교회안내"){
								v.startAnimation(animSideDown7);
							}
							else if((myDataArr.get(position).name) == "예배시간표"){
								v.startAnimation(animSideDown8);
							}
							else if((myDataArr.get(position).name) == "차량시간표"){
								v.startAnimation(animSideDown9);
							}
							else if((myDataArr.get(position).name) == "교회전화"){
								v.startAnimation(animSideDown10);
							}
							else if((myDataArr.get(position).name) == "교회위치"){
								v.startAnimation(animSideDown11);
							}
							else if((myDataArr.get(position).name) == "관리자메뉴"){
								v.startAnimation(animSideDown12);
							}
						}
						
						// The last position handled. Titles 교회안내 through 관리자메뉴 start animSideDown7
						// to 12, which open the image viewer, StaffList2 or Frontpush.
						if(position == 11){
							if((myDataArr.get(position).name) == "설교전문"){
								v.startAnimation(animSideDown1);
							}
							else if((myDataArr.get(position).name) == "주보앱북"){
								v.startAnimation(animSideDown2);
							}
							else if((myDataArr.get(position).name) == "쉐키나찬양"){
								v.startAnimation(animSideDown3);
							}
							else if((myDataArr.get(position).name) == "설교영상"){
								v.startAnimation(animSideDown4);
							}
							else if((myDataArr.get(position).name) == "성경퀴즈"){
								v.startAnimation(animSideDown5);
							}
							else if((myDataArr.get(position).name) == "설교앱"){
								v.startAnimation(animSideDown6);
							}
							else if((myDataArr.get(position).name) == "교회안내"){
								v.startAnimation(animSideDown7);
							}
							else if((myDataArr.get(position).name) == "예배시간표"){
								v.startAnimation(animSideDown8);
							}
							else if((myDataArr.get(position).name) == "차량시간표"){
								v.startAnimation(animSideDown9);
							}
							else if((myDataArr.get(position).name) == "교회전화"){
								v.startAnimation(animSideDown10);
							}
							else if((myDataArr.get(position).name) == "교회위치"){
								v.startAnimation(animSideDown11);
							}
							else if((myDataArr.get(position).name) == "관리자메뉴"){
								v.startAnimation(animSideDown12);
							}
						}
					}
				});

				// Either the recycled view or the newly inflated one, now filled with this
				// position's image and texts.
				return convertView;
			}
			
		}

		

}
