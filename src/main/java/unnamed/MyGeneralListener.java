/*
 * Receives status callbacks from the map library. Every network-state callback logs the code and
 * shows a long map_error toast. A permission-state callback always logs the code; only when the
 * code is 0 does it also show the toast and clear the application's permissionGranted flag.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2973380.MyApplication;
import cn.zhui.client2973380.R;

import com.baidu.mapapi.MKGeneralListener;

public final class MyGeneralListener
  implements MKGeneralListener
{
  public final void onGetNetworkState(int state)
  {
    ApiHelper.log("MyGeneralListener", "onGetNetworkState error is " + state);
    Toast.makeText(
      MyApplication.instance.getApplicationContext(), 
      MyApplication.instance.getString(R.string.map_error), 
      Toast.LENGTH_LONG)
      .show();
  }

  public final void onGetPermissionState(int state)
  {
    ApiHelper.log("MyGeneralListener", "onGetPermissionState error is " + state);
    if (state == 0)
    {
      Toast.makeText(
        MyApplication.instance.getApplicationContext(), 
        MyApplication.instance.getString(R.string.map_error), 
        Toast.LENGTH_LONG)
        .show();
      MyApplication.instance.permissionGranted = false;
    }
  }
}
