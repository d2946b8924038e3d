/*
 * Runnable that, when run, passes the held application to MyApplication.setInitialized with false.
 */
package unnamed;

import cn.zhui.client2973380.MyApplication;

public final class AppInitTask
  implements Runnable
{
  private MyApplication app;

  public AppInitTask(MyApplication application)
  {
    app = application;
  }

  public final void run()
  {
    MyApplication.setInitialized(app, false);
  }
}
