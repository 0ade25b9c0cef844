/*
 * Offers driving navigation to a destination through whichever of four known map apps are
 * installed, with a browser fallback when none is. createDialog checks the installed packages
 * against mapPackages, fills up to four rows of a chooser with icon, label and package name, and
 * gives each row a listener. openNavigation then matches the chosen package name against
 * mapPackages and passes Location objects to one of the start methods, which build an app-specific
 * URI and launch it. The Baidu, Tencent and Google paths run their points through the AMap
 * CoordinateConverter, and each conversion overwrites the latLng and convertedLatLng fields.
 * createDialog sets the dialog field and openNavigation dismisses it, so createDialog has to run
 * first for that dismiss to happen.
 */
package com.ixlara.book.widget;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps2d.CoordinateConverter;
import com.amap.api.maps2d.model.LatLng;
import com.ixlara.book.bean.Location;
import com.ixlara.book.widget.dialog.CustomDialog;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.AppInfo;
import com.ixlara.corelibrary.utils.ToastUtils;
import com.ixlara.tianjin.R;

import java.util.ArrayList;
import java.util.List;

public class NavigationMapUtils {
    /**
     * Used for package lookup, layout inflation and starting activities; openNavigation passes it
     * on to every start method.
     */
    Context context;
    //高德地图经纬度
    private LatLng convertedLatLng;
    //地图应用的包名
    private String[] mapPackages = {"com.baidu.BaiduMap", "com.autonavi.minimap", "com.tencent.map","com.google.android.apps.maps"};

    /**
     * Overwritten by every convertLocation call, so after a launch it holds the last point
     * converted; the starting value is only seen if nothing has been converted yet.
     */
    private LatLng latLng = new LatLng(39.989646, 116.480864); //最近一次转换的源坐标

    /**
     * Set only when createDialog finds at least one map app; the no-app branch leaves it as it
     * was.
     */
    private CustomDialog dialog;

    /**
     * Only keeps the context; nothing is looked up until createDialog runs.
     */
    public NavigationMapUtils(Context context){
        this.context= context;

    }



    /**
     * 地图转换
     */
    private static LatLng convertLatLng(LatLng sourceLatLng, CoordinateConverter.CoordType mode) {
        // A new converter is used on each call: from declares the source system, coord gives the
        // point, and convert returns it in AMap coordinates.
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(mode);
        converter.coord(sourceLatLng);
        return converter.convert();

    }

    /**
     *  原始坐标转转换之后的坐标
     * @param coordinateType 坐标转换类型
     * @param location       源数据
     * @return
     */
    private Location convertLocation(String coordinateType,Location location){
        // Records the source point in the shared field; the caller's Location is read here but not
        // changed.
        latLng = new LatLng(location.getLat(),location.getLng());
        // valueOf needs an exact enum constant name (callers pass BAIDU, GOOGLE or SOSOMAP) and
        // throws IllegalArgumentException for any other string, which ends in the error toast when
        // called inside a start method's try block.
        CoordinateConverter.CoordType from = CoordinateConverter.CoordType.valueOf(coordinateType);
        Location desLocation = new Location();

        com.amap.api.maps2d.model.LatLng destLatlng = convertLatLng(latLng, from);
        // Kept in the field as well, so convertedLatLng always matches the Location returned by
        // the most recent call.
        convertedLatLng = destLatlng;
        desLocation.setLng(convertedLatLng.longitude);
        desLocation.setLat(convertedLatLng.latitude);
        // Only the coordinates change; the address is copied over so callers can still read the
        // place name.
        desLocation.setAddress(location.getAddress());
        return desLocation;
    }

    /**
     * 获取已安装的地图应用
     */
    private static List<AppInfo> getInstalledMapApps(Context context,String[] mapPackageName) {
        //检查地图应用
        //获取 PackageManager 对象
        PackageManager packageManager = context.getPackageManager();
        //获取已经安装的所有应用包名
        List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
        // Looping over mapPackages on the outside keeps the result in that array's order, not
        // install order. Each name matches at most one installed package, so the list holds zero
        // to four entries.
        List<AppInfo> installedPackagesList = new ArrayList<>();

        //遍历数组，将已安装的地图填入范型集合中
        for (String pkg : mapPackageName) {
            for (PackageInfo packageInfo : packageInfoList) {
                if (pkg.equals(packageInfo.packageName)) {
                    //当包名存在时，该地图已经安装，并加入到list中,同时封装对象
                    AppInfo mAppInfo = new AppInfo();
                    // Label and icon come from the installed app, so the chooser shows that app's
                    // own name and launcher icon.
                    mAppInfo.setAppName(packageInfo.applicationInfo.loadLabel(packageManager).toString());
                    mAppInfo.setPackageName(packageInfo.packageName);
                    mAppInfo.setIcon(packageInfo.applicationInfo.loadIcon(packageManager));
                    mAppInfo.setAppName(packageInfo.applicationInfo.loadLabel(packageManager).toString());


                    installedPackagesList.add(mAppInfo);
                }
            }
        }

        return installedPackagesList;
    }

    /**
     * 启动高德app进行导航
     *
     */
    private void startAmapNavigation(Context context,Location finalLocation) {

        // A missing or empty address gets a default name; this writes into the caller's Location.
        if (finalLocation.getAddress() == null || "".equals(finalLocation.getAddress())) {
            finalLocation.setAddress("目的地");
        }
        Intent intent = null;
        try {
            // The destination's latitude and longitude go in as given, without convertLocation,
            // and no origin is sent.
            intent = new Intent("android.intent.action.VIEW",
                    Uri.parse("androidamap://navi?sourceApplication="+ "艾美阅读-车主" +"&poiname=示例公司&lat="
                            +finalLocation.getLat()+"&lon="+finalLocation.getLng()+"&dev=1&style=2"));
            // Limiting the intent to mapPackages[1] keeps other handlers of this scheme from
            // opening it; if that package can't take it, startActivity throws and the catch shows
            // the toast.
            intent.setPackage(mapPackages[1]);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.i("sun-e="+e);
            ToastUtils.showToast("地址解析错误");
        }
    }


    /**
     * 启动百度app进行导航
     *
     */
    private void startBaiduNavigation(Context context, Location finalLocation,Location destLocation) {
        // Both ends get default names when empty; these writes go into the Location objects that
        // openNavigation built.
        if (finalLocation.getAddress() == null || "".equals(finalLocation.getAddress())) {
            finalLocation.setAddress("我的位置");
        }
        if (destLocation.getAddress() == null || "".equals(destLocation.getAddress())) {
            destLocation.setAddress("目的地");
        }
        Intent intent = null;
        try {

            Logger.i("sun---origin="+finalLocation.getStringLatLng());
            // Each convertLocation call converts again and overwrites the shared fields. Because
            // the logs sit inside the try, a failed conversion already ends in the catch.
            Logger.i("sun---baiduOrigin="+convertLocation("BAIDU",finalLocation).getStringLatLng());

            // Intent.getIntent parses an intent: URI whose #Intent;...;end suffix sets the scheme
            // and the target package. The origin is converted before the destination, so the
            // shared fields end up holding the destination. Only the destination name goes through
            // Uri.encode; the origin name is inserted as it stands.
            intent = Intent.getIntent("intent://map/direction?" +
                    "origin=latlng:"+convertLocation("BAIDU",finalLocation).getStringLatLng()+
                    "|name:"+finalLocation.getAddress()+
                    "&destination=latlng:"+convertLocation("BAIDU",destLocation).getStringLatLng()+
                    "|name:"+Uri.encode(destLocation.getAddress())+//终点
                    "&mode=driving&" +
                    "src=示例公司|艾美阅读-车主#Intent;" +
                    "scheme=bdapp;package=com.baidu.BaiduMap;end");
            context.startActivity(intent); //启动调用
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("地址解析错误");
        }
    }


    /**
     * 启动谷歌app进行导航
     */
    private void startGoogleNavigation(Context paramContext, Location finalLocation) {

        // Only the destination is passed in here; an empty address gets a default name, which is
        // not used in the query below.
        if (finalLocation.getAddress() == null || "".equals(finalLocation.getAddress())) {
            finalLocation.setAddress("我的位置");
        }
        Intent localIntent = null;
        try {
            // The destination is converted with GOOGLE as the source type, once for the latitude
            // and once for the longitude. The query carries only the target point, and mode=d asks
            // for driving.
            Uri gmmIntentUri = Uri.parse("google.navigation:q=" + convertLocation("GOOGLE",finalLocation).getLat() + "," + convertLocation("GOOGLE",finalLocation).getLng() + "&mode=d");
            localIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Restricts the intent to mapPackages[3]; if that app can't handle it, the exception
            // goes to the catch and the toast is shown.
            localIntent.setPackage(mapPackages[3]);
            paramContext.startActivity(localIntent);
        } catch (Exception localException) {
            localException.printStackTrace();
            ToastUtils.showToast("地址解析错误");
        }
    }

    /**
     * 启动腾讯app进行导航
     *
     * @param context
     * @param finalLocation
     */
    private void startQqMapNavigation(Context context, Location finalLocation,Location destLocation) {

        // Both ends get default names when empty, since the route URI below sends a name for each.
        if (finalLocation.getAddress() == null || "".equals(finalLocation.getAddress())) {
            finalLocation.setAddress("我的位置");
        }
        if (destLocation.getAddress() == null || "".equals(destLocation.getAddress())) {
            destLocation.setAddress("目的地");
        }
        Intent intent = null;
        // These two conversions run outside the try, so an exception from them is not caught in
        // this method; the URI below converts both points again.
        convertLocation("SOSOMAP", finalLocation);
        convertLocation("SOSOMAP", destLocation);
        try {
            // from carries the origin name as it stands, and fromcoord/tocoord carry the converted
            // points; as in the Baidu path, only the destination name is URL-encoded.
            intent = new Intent("android.intent.action.VIEW",
                Uri.parse("qqmap://map/routeplan?type=drive&from="+finalLocation.getAddress()+"&fromcoord="+convertLocation("SOSOMAP",finalLocation).getStringLatLng()+
                        "&to="+Uri.encode(destLocation.getAddress())+"&tocoord="+convertLocation("SOSOMAP",destLocation).getStringLatLng()));
            intent.setPackage(mapPackages[2]);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("地址解析错误");
        }
    }

    /**
     * Picks the launch by comparing the package name with mapPackages: Baidu and Tencent get both
     * ends, AMap and Google only the destination. A name that matches none of the four launches
     * nothing, but the chooser is still dismissed. packageName must not be null, because equals is
     * called on it.
     */
    final void openNavigation(String packageName,double fromLatitude,double fromLongitude,double toLatitude,double toLongitude,String toAddressName) {
        if (packageName.equals(mapPackages[0])) {//百度地图
            // The origin is always labelled 我的位置, since only its coordinates are passed in.
            Location sorLocation = new Location();
            sorLocation.setLat(fromLatitude);
            sorLocation.setLng(fromLongitude);
            sorLocation.setAddress("我的位置");

            Location desLocation = new Location();
            desLocation.setLat(toLatitude);
            desLocation.setLng(toLongitude);
            desLocation.setAddress(toAddressName);

            startBaiduNavigation(context, sorLocation,desLocation);
        } else if (packageName.equals(mapPackages[1])) {//高德地图
            Location desLocation = new Location();
            desLocation.setLat(toLatitude);
            desLocation.setLng(toLongitude);
            desLocation.setAddress(toAddressName);
            startAmapNavigation(context, desLocation);
        } else if (packageName.equals(mapPackages[2])) {//qq地图
            Location sorLocation = new Location();
            sorLocation.setLat(fromLatitude);
            sorLocation.setLng(fromLongitude);
            sorLocation.setAddress("我的位置");

            Location desLocation = new Location();
            desLocation.setLat(toLatitude);
            desLocation.setLng(toLongitude);
            desLocation.setAddress(toAddressName);
            startQqMapNavigation(context, sorLocation,desLocation);
        } else if(packageName.equals(mapPackages[3])){

            Location desLocation = new Location();
            desLocation.setLat(toLatitude);
            desLocation.setLng(toLongitude);
            desLocation.setAddress(toAddressName);
            startGoogleNavigation(context, desLocation);
        }

        // Null if no chooser has been created yet; otherwise the chooser closes after the launch
        // was attempted, whether or not it succeeded.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 生成web端百度地图导航url
     */

    public static String getWebBaiduMapUri( String origin_lat, String origin_lng,String origin_name, String destination_lat,String destination_lng, String destination_name, String regionName,String src) {

        // Positional placeholders %1$s to %8$s fill in the arguments in order, inserted as given
        // with no URL encoding except the destination name. For example, origin "1.5","2.5" gives
        // "origin=latlng:1.5,2.5|name:...".
        return String.format(
                "http://api.map.baidu.com/direction?origin=latlng:%1$s,%2$s|name:%3$s&destination=latlng:%4$s,%5$s|name:%6$s&mode=driving&region=%7$s&output=html&src=%8$s",
                origin_lat, origin_lng, origin_name, destination_lat, destination_lng, Uri.encode(destination_name), regionName,
                src);
    }

    /**
     * Shows a chooser with one row per installed map app. When none is installed, it shows a
     * confirmation dialog whose OK button passes the trip and src to OpenBaiduMapClickListener;
     * src is used only in that branch.
     */
    public void createDialog(final double fromLatitude, final double fromLongitude, final double toLatitude, final double toLongitude, final String toAddressName, final String src) {

        Logger.i("sun-fromLatitude="+fromLatitude+",fromLongitude="+fromLongitude+",toLatitude="+toLatitude+",toLongitude="+toLongitude+",toAddressName="+toAddressName);

        List<AppInfo> installedMapApps = getInstalledMapApps(context,mapPackages);

        //动态创建dialog
        if (installedMapApps.size() > 0) {
            // The layout has four fixed rows. Row 1 is filled for any non-empty list, and rows 2
            // to 4 are made visible only when the list reaches that size.
            View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_goto_map, null);
            LinearLayout ll1 = (LinearLayout) view.findViewById(R.id.ll1);
            ImageView iv1 = (ImageView) view.findViewById(R.id.map_img1);
            TextView tv1 = (TextView) view.findViewById(R.id.map_text1);

            LinearLayout ll2 = (LinearLayout) view.findViewById(R.id.ll2);
            ImageView iv2 = (ImageView) view.findViewById(R.id.map_img2);
            TextView tv2 = (TextView) view.findViewById(R.id.map_text2);

            LinearLayout ll3 = (LinearLayout) view.findViewById(R.id.ll3);
            ImageView iv3 = (ImageView) view.findViewById(R.id.map_img3);
            TextView tv3 = (TextView) view.findViewById(R.id.map_text3);

            LinearLayout ll4 = (LinearLayout) view.findViewById(R.id.ll4);
            ImageView iv4 = (ImageView) view.findViewById(R.id.map_img4);
            TextView tv4 = (TextView) view.findViewById(R.id.map_text4);

            // Example: if mapPackages[0] and [2] are installed, rows 1 and 2 show them in that
            // array order, and rows 3 and 4 keep the visibility set in the layout. Each package
            // name is stored as the TextView's tag, and the row listeners are given that TextView.
            if(installedMapApps.size()==1){
                iv1.setImageDrawable(installedMapApps.get(0).getIcon());
                tv1.setText(installedMapApps.get(0).getAppName());
                tv1.setTag(installedMapApps.get(0).getPackageName());
            }else if(installedMapApps.size()==2){
                iv1.setImageDrawable(installedMapApps.get(0).getIcon());
                tv1.setText(installedMapApps.get(0).getAppName());
                tv1.setTag(installedMapApps.get(0).getPackageName());

                ll2.setVisibility(View.VISIBLE);
                iv2.setImageDrawable(installedMapApps.get(1).getIcon());
                tv2.setText(installedMapApps.get(1).getAppName());
                tv2.setTag(installedMapApps.get(1).getPackageName());
            }else if(installedMapApps.size()==3){
                iv1.setImageDrawable(installedMapApps.get(0).getIcon());
                tv1.setText(installedMapApps.get(0).getAppName());
                tv1.setTag(installedMapApps.get(0).getPackageName());

                ll2.setVisibility(View.VISIBLE);
                iv2.setImageDrawable(installedMapApps.get(1).getIcon());
                tv2.setText(installedMapApps.get(1).getAppName());
                tv2.setTag(installedMapApps.get(1).getPackageName());

                ll3.setVisibility(View.VISIBLE);
                iv3.setImageDrawable(installedMapApps.get(2).getIcon());
                tv3.setText(installedMapApps.get(2).getAppName());
                tv3.setTag(installedMapApps.get(2).getPackageName());
            }else if(installedMapApps.size()==4){
                iv1.setImageDrawable(installedMapApps.get(0).getIcon());
                tv1.setText(installedMapApps.get(0).getAppName());
                tv1.setTag(installedMapApps.get(0).getPackageName());

                ll2.setVisibility(View.VISIBLE);
                iv2.setImageDrawable(installedMapApps.get(1).getIcon());
                tv2.setText(installedMapApps.get(1).getAppName());
                tv2.setTag(installedMapApps.get(1).getPackageName());

                ll3.setVisibility(View.VISIBLE);
                iv3.setImageDrawable(installedMapApps.get(2).getIcon());
                tv3.setText(installedMapApps.get(2).getAppName());
                tv3.setTag(installedMapApps.get(2).getPackageName());

                ll4.setVisibility(View.VISIBLE);
                iv4.setImageDrawable(installedMapApps.get(3).getIcon());
                tv4.setText(installedMapApps.get(3).getAppName());
                tv4.setTag(installedMapApps.get(3).getPackageName());
            }



            //设置监听
            OpenMapAppClickListener llClick1 = new OpenMapAppClickListener(this,tv1,fromLatitude,fromLongitude,toLatitude,toLongitude,toAddressName);
            // All four rows get a listener even when some stay hidden; every listener carries the
            // same trip and differs only in the TextView it holds.
            ll1.setOnClickListener(llClick1);

            //设置每个条目的点击事件
            OpenMapAppClickListener llClick2 = new OpenMapAppClickListener(this,tv2,fromLatitude,fromLongitude,toLatitude,toLongitude,toAddressName);
            ll2.setOnClickListener(llClick2);
            OpenMapAppClickListener llClick3 = new OpenMapAppClickListener(this,tv3,fromLatitude,fromLongitude,toLatitude,toLongitude,toAddressName);
            ll3.setOnClickListener(llClick3);
            OpenMapAppClickListener llClick4 = new OpenMapAppClickListener(this,tv4,fromLatitude,fromLongitude,toLatitude,toLongitude,toAddressName);
            ll4.setOnClickListener(llClick4);
            // The chooser's only button is labelled 取消 and set as the positive button, with this
            // listener, which takes the utility instance.
            DismissDialogClickListener negativeClickListener = new DismissDialogClickListener(this);

             // Stored in the field so openNavigation can dismiss it after a row is tapped.
             dialog = new CustomDialog.Builder(context)
                    .setView(view)
                    .setTitle("选择导航工具")
                    .setPositiveButton("取消", negativeClickListener)
                     .create();
            dialog.show();

        } else {
            // This branch stores no dialog in the field, and its negative button has no listener.
            CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(context);
            dialogBuilder.setTitle("提示")
                    .setMessage("您的手机没有安装地图导航工具，我们将打开浏览器进行Web导航，确定要继续吗？")
                    .setNegativeButton(context.getResources().getString(R.string.cancel), null)
                    .setPositiveButton(context.getResources().getString(R.string.sure), new OpenBaiduMapClickListener(this,fromLatitude,fromLongitude,toLatitude,toLongitude,toAddressName,src));
            dialogBuilder.create().show();
        }
    }
}
