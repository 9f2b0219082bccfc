/*
 * Application subclass holding app-wide state: live activities keyed by class, the top activity,
 * one-shot lifecycle hooks, two thread pools, the lock controller and an event sender. onCreate
 * initialises xUtils, registers the lifecycle callbacks and starts push setup. Each lifecycle
 * callback updates the activity map, then fires and removes any ActivityLoadInterface registered
 * for that activity class and event. On resume, CheckLocus runs the lock checks for users with a
 * password. exit drops the controller and finishes the tracked activities.
 */
package author.pelnevan.shark;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import author.pelnevan.controller.command.PushInitTask;
import author.pelnevan.controller.dialog.LocusController;
import author.pelnevan.controller.util.UserManager;
import author.pelnevan.controller.util.TagLogger;
import author.pelnevan.model.event.event.SharkEvent;
import author.pelnevan.model.runnable.callback.HttpSender;
import author.pelnevan.shark.activity.MainActivity;
import author.pelnevan.shark.activity.SplashActivity;
import author.pelnevan.shark.boradcastrecever.LockBoradCastReceiver;
import author.pelnevan.shark.service.SharkService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.xutils.x;

public class SharkApplocation  extends Application{
	/**
	 * Created lazily on the first CheckLocus call.
	 */
	UserManager userUtil;
	/**
	 * Created by the first getManager call. Later calls return it whatever context they pass.
	 */
	public static HttpSender manager = null;

	Activity topActivity = null;

	/**
	 * Built during class initialisation, so it binds to the looper of the thread that loads this
	 * class.
	 */
	private static Handler handler = new Handler();

	/**
	 * One-shot hooks: executeInterface removes each hook right after it fires.
	 */
	List<ActivityLoadInterface> activityLoadInterface = new ArrayList<>();

	/**
	 * Null until setSharkService is called from outside.
	 */
	SharkService sharkService = null;

	private static SharkApplocation instance;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first, so getInstance returns this object from here on.
		instance = this;
		x.Ext.init(this);
		x.Ext.setDebug(true);
		initActivityListener();
		new PushInitTask(this).execute();
	}

	public static HttpSender getManager(Context context){
		if(manager == null){
			manager = new HttpSender(context);
		}
		return manager;
	}

	public static Handler getHandler(){
		return  handler;
	}

	/**
	 * Shared key-value store exposed through getMessagePool.
	 */
	HashMap<String, Object> messagePool = new HashMap<>();

	private void initActivityListener(){

		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
				// Keyed by class, so a second instance of the same activity class replaces the
				// first entry.
				getActivityMap().put(activity.getClass(), activity);
				topActivity = activity;
				executeInterface(activity, ActivityLoadInterface.TYPE.Created,null);
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
				// Removal is by class alone, whichever instance of that class is being destroyed.
				try {
					(getActivityMap()).remove(activity.getClass());
				} catch (Exception e) {
				}
				executeInterface(activity, ActivityLoadInterface.TYPE.Destroyed,null);
			}

			// Putting an existing key again does not change its position in this insertion-ordered
			// map.
			@Override
			public void onActivityPaused(Activity activity) {
				(getActivityMap()).put(activity.getClass(), activity);
				executeInterface(activity, ActivityLoadInterface.TYPE.Paused,null);
			}

			@Override
			public void onActivityResumed(Activity activity) {
				(getActivityMap()).put(activity.getClass(), activity);
				// Every resume records the newly visible activity as top and reruns the lock check
				// against it.
				topActivity = activity;
				CheckLocus(topActivity);
				executeInterface(activity, ActivityLoadInterface.TYPE.Resumed,null);
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
				getActivityMap().put(activity.getClass(), activity);
				executeInterface(activity,ActivityLoadInterface.TYPE.SaveInstanceState,outState);
			}

			@Override
			public void onActivityStarted(Activity activity) {
				getActivityMap().put(activity.getClass(), activity);
				executeInterface(activity, ActivityLoadInterface.TYPE.Started,null);
			}
			@Override
			public void onActivityStopped(Activity activity) {
				getActivityMap().put(activity.getClass(), activity);
				// Tells the lock status the app went to the background, before the hooks for
				// Stopped run.
				if(!getControl().isAppOnForeground(SharkApplocation.this)){
					getControl().getLocustatus().backStart();
				}
				executeInterface(activity, ActivityLoadInterface.TYPE.Stopped,null);
			}
		});
	}

	public Activity getTopActivity()
	{
		return topActivity;
	}

	/**
	 * Uses an explicit iterator so matching hooks can be removed during the walk. A hook matches
	 * only the exact activity class, not subclasses, and the same event type. Any exception,
	 * including one thrown by a hook, ends the walk silently and leaves the later hooks
	 * registered.
	 */
	final void executeInterface(Activity activity, ActivityLoadInterface.TYPE type, Bundle outState){
		try {
			Iterator<ActivityLoadInterface> iterator = activityLoadInterface.iterator();
			while (iterator.hasNext()) {
				ActivityLoadInterface tempInterface = iterator.next();
				// Example: a hook for MainActivity and Resumed fires on the next MainActivity
				// resume, is then removed, and never fires again.
				if((activity).getClass() == tempInterface.getActivityClass() && tempInterface.getType() == type){
					switch (type){
						case Created:
							(tempInterface).onActivityCreated(activity);
							iterator.remove();
							break;
						case Started:
							(tempInterface).onActivityStarted(activity);
							iterator.remove();
							break;
						case Resumed:
							(tempInterface).onActivityResumed(activity);
							iterator.remove();
							break;
						case Paused:
							(tempInterface).onActivityPaused(activity);
							iterator.remove();
							break;
						case Stopped:
							(tempInterface).onActivityStopped(activity);
							iterator.remove();
							break;
						case Destroyed:
							(tempInterface).onActivityDestroyed(activity);
							iterator.remove();
							break;
						case SaveInstanceState:
							(tempInterface).onActivitySaveInstanceState(activity, outState);
							iterator.remove();
							break;
						default:
							break;
					}
				}
			}
		}catch (Exception e){}

	}

	/**
	 * Runs only when the stored user's password flag is the string "true", and returns early for
	 * the splash screen. Each later step has its own catch, so a failure in one still lets the
	 * next steps run.
	 */
	public void CheckLocus(Activity activity){
		if(userUtil == null)userUtil = new UserManager();
		try {
			if ("true".equals(userUtil.getUser().getHasPassword())) {
				try {
					if (activity.getClass() == SplashActivity.class) return;
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					getControl().checkLocusDialog(activity,getControl());
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					boolean showLocus = getControl().check(activity);
					getControl().getLocustatus().restStart();
					// The gesture-lock event is sent only when check() returns true.
					if(showLocus)getSharkEvent().sendEvent(SharkEvent.Event.Event_ShowLocus);
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					MainActivity mainActivity = getActivity(MainActivity.class);
					// Setting first_look to true stops later resumes from repeating this block. As
					// long as the flag stays true, initRecver does not register a second receiver.
					if (!MainActivity.isFirst_look()) {
						getControl().getLocustatus().nextStart();
						getControl().check(activity);
						MainActivity.setFirst_look(true);
						initRecver();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static SharkApplocation getInstance() {
		return instance == null ? new SharkApplocation() : instance;
	}

	/**
	 * Insertion-ordered, so exit finishes activities in the order their classes were first added.
	 */
	private LinkedHashMap<Class<? extends Activity>, Activity> activityMap = new LinkedHashMap<Class<? extends Activity>, Activity>();

	/**
	 * Unchecked cast. Returns null when no activity of exactly that class is tracked.
	 */
	public <T> T getActivity(Class<T> T){
		return  (T) (getActivityMap().get(T));
	}

	public List<ActivityLoadInterface> getActivityLoadInterfaces(){
		return activityLoadInterface;
	}

	public void addActivityInterface(ActivityLoadInterface loadInterface){
		activityLoadInterface.add(loadInterface);
	}


	public LinkedHashMap<Class<? extends Activity>, Activity> getActivityMap(){
		return activityMap;
	}

	private LocusController control = null;

	LockBoradCastReceiver lockBoradCastReceiver;

	private  SharkEvent sharkEvent = new SharkEvent(this);

	/**
	 * Lazily creates the controller. Cancelling its dialog runs exit and then ends the process
	 * with System.exit(0). Once exit or clearUser sets it to null, the next call builds a fresh
	 * controller with the same listener.
	 */
	public  LocusController getControl(){
		if(control == null){
			DialogInterface.OnCancelListener listener = new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					exit();
					System.exit(0);
				}
			};
			control = new LocusController();
			control.setCancelListener(listener);

		}
		return control;
	}

	/**
	 * Four core threads, up to ten at most, and extra threads end after three idle seconds. With
	 * an unbounded queue, tasks wait in the queue instead of starting threads beyond the four core
	 * ones. Null commands are dropped without an exception, and each accepted task's class name is
	 * logged.
	 */
	private ThreadPoolExecutor pool =  new ThreadPoolExecutor(4, 10, 3,
			TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>()){
		@Override
		public void execute(Runnable command) {
			if(command != null){
				Log.i("ds","pool command:" + command.getClass().getName());
				super.execute(command);
			}
		}
	};


	/**
	 * Same queue rule: tasks run on two threads, and queuing alone never grows the pool toward
	 * 100.
	 */
	private ThreadPoolExecutor activityPool = new ThreadPoolExecutor(2,100,3,TimeUnit.SECONDS,new LinkedBlockingQueue());

	public ThreadPoolExecutor getActivityPool(){
		return activityPool;
	}

	public ThreadPoolExecutor getPool(){
		return pool;
	}

	/**
	 * Each call makes and registers a new receiver and overwrites the field. unregisterRecver only
	 * reaches the receiver from the latest call.
	 */
	public void initRecver(){
		//注册黑屏广播接收者
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
		intentFilter.addAction(Intent.ACTION_SCREEN_ON);
		lockBoradCastReceiver = new LockBoradCastReceiver();
		registerReceiver(lockBoradCastReceiver,intentFilter);
	}

	/**
	 * Returns this for chaining. Removal goes through the iterator, which keeps the walk valid
	 * while entries are dropped.
	 */
	public SharkApplocation exit(){
		try {
			control = null;
		} catch (Exception e) {
		}
				try{
					Iterator<Map.Entry<Class<? extends Activity>, Activity>> iterator = activityMap.entrySet().iterator();
					while (iterator.hasNext()) {
						Map.Entry<Class<? extends Activity>,Activity> entry = iterator.next();
						try {
							Activity activity = entry.getValue();
							if(activity != null){
								// finish only requests the close. The later onActivityDestroyed
								// removal finds the entry already gone.
								activity.finish();
								iterator.remove();
							}
						}catch (Exception e){}}
				}catch (Exception e){
					TagLogger.e(SharkApplocation.class,e.toString());
				}
		TagLogger.i(SharkApplocation.class,"call shark exit");
		return SharkApplocation.this;
	}

	public SharkEvent getSharkEvent(){
		return sharkEvent;
	}

	/**
	 * Call only after initRecver has stored a receiver; Android throws when asked to unregister a
	 * receiver that is not registered.
	 */
	public void unregisterRecver(){
		unregisterReceiver(lockBoradCastReceiver);
	}

	/**
	 * Passing null makes the next getControl call build a new controller with the exit-on-cancel
	 * listener.
	 */
	public SharkApplocation setDia(LocusController control){
		this.control = control;
		return this;
	}

	/**
	 * Removes the stored user, drops the lock controller and sends the log-out event. A failed
	 * send is ignored.
	 */
	public void clearUser(Context context){
		// A new manager is used here, not the cached userUtil field.
		UserManager userUtil = new UserManager();

		userUtil.removeUser();

		setDia(null);

		try{

			getSharkEvent().sendEvent(SharkEvent.Event.Event_Login_Exit);
		}catch (Exception e){}

	}

	public HashMap<String, Object> getMessagePool(){
		return messagePool;
	}

	public SharkService getSharkService(){
		return sharkService;
	}



	public void setSharkService(SharkService service){
		this.sharkService = service;
	}

}
