/*
 * The main Cocos2d-x activity: it loads the native library, initializes native code and Base, and
 * relays lifecycle events and activity results to Base's analytics and payment objects. A static
 * instance lets static callers and the Lua bridge reach the activity. callLuaFunction posts its
 * callbacks to the GL thread. A screen-dim wake lock is held from onResume until onPause.
 */
package game.superstar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;

import com.base.Base;
import com.base.template.LuaInterface;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class Superstar extends Cocos2dxActivity implements LuaInterface {

	PowerManager.WakeLock mWakeLock;
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.mWakeLock=((PowerManager)
		        getSystemService(POWER_SERVICE)).newWakeLock(
		        PowerManager.SCREEN_DIM_WAKE_LOCK,
		        "My Tag");
		// This is set before nativeInit and Base.init, so code they trigger can use getinstance or
		// getContext.
		instance = this;
		nativeInit(Superstar.this);
		Base.init(this, this);
	}


	private static Superstar instance = null;
	
	public static Superstar getinstance()
	{
		return instance;
	}


	public static Context getContext() {
		return instance;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Acquired here and released in onPause, so the lock count stays balanced.
		mWakeLock.acquire();
		Base.getTalk().onResume(this);
	}
	
	
	
	@Override
	protected void onPause() {
		super.onPause();
		mWakeLock.release();
		Base.getTalk().onPause(this);
	}
	
	
	
	String channel_dianxin="1";
	
	
	
	
	String current_channel = channel_dianxin;
	
	public static void callLuaFunction(final int luaCallbackFunction,final String value)
	{
		instance.runOnGLThread(new Runnable() {
		    @Override
		    public void run() {
		    	Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackFunction, value);
		    	// The reference is released right after the call, so each Lua function handle
		    	// serves one callback.
		    	Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallbackFunction);
		    }
		});
	}
	

	public int _lua_func=0;

	static {
		// Runs when the class is loaded, before onCreate calls nativeInit.
		System.loadLibrary("game");
	}
	

	@Override
	public void call(int func,String args)
	{
		callLuaFunction(func,args);
	}
	
	public native void nativeInit(Context context);



	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Base.getPay().onActivityResult(requestCode, resultCode, data);
	}
	
}
