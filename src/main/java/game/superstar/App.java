/*
 * An Application subclass that calls Base.appInit at process start and swallows any Exception it
 * throws.
 */
package game.superstar;

import android.app.Application;
import android.util.Log;

import com.base.Base;

public class App extends Application {  
    @Override
    public void onCreate() {  
    	try
    	{
    		Log.i("custom Application", "hello ");
    		Base.appInit();
    	}catch(Exception e )
    	{
    		
    	}
    }  
 }
