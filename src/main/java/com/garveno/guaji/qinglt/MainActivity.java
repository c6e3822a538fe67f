/*
 * Hosts the Unity player and bridges it to the EvvoNor SDK. Public methods such as SDKLogin,
 * callRecharge, logOut, ExitGame and Data turn plain string arguments into SDK calls. The
 * FInitListener registered in onCreate reports results back to the Unity object "Driver" through
 * UnitySendMessage, or shows them as toasts. Most bridge methods move onto the UI thread before
 * calling the SDK. Every Activity lifecycle event is forwarded to the EvvoNor singleton, and the
 * back key is routed to the SDK's exit flow, where onExit ends the process.
 */
package com.garveno.guaji.qinglt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.evvonor.bean.FPayInfos;
import com.evvonor.bean.FRolerInfo;
import com.evvonor.bean.FUserInfo;
import com.evvonor.listener.FInitListener;
import com.evvonor.manager.EvvoNor;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity{

  public static String uid;
	/**
	 * Kept so that listener callbacks and bridge methods can use this Activity after onCreate.
	 */
	private Activity activity;
	private FInitListener initListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		// Init runs on every creation; the SDK refuses login and pay until its init succeeds.
		init();
	}

	public void init(){
		EvvoNor.getInstance().init(this, new FInitListener() {

			@Override
			public void onLogoutSuccess() {
				UnityPlayer.UnitySendMessage("Driver", "SDKLogout", "");
			}

			@Override
			public void onLogoutFail() {
				Toast.makeText(activity, "切换账号失败",  Toast.LENGTH_LONG).show();
			}

			@Override
			public void onLoginSuccess(FUserInfo userInfo) { 
				// A null login type sends the token to LoginCallBack; any set login type sends it
				// to SDKCallBack instead.
				if (userInfo.getLoginType() == null) {
					UnityPlayer.UnitySendMessage("Driver", "LoginCallBack", userInfo.getToken());
				} else {
					UnityPlayer.UnitySendMessage("Driver", "SDKCallBack", userInfo.getToken());
				}
			}

			@Override
			public void onLoginFail(String reason) {
				// Login failure, cancel and account switch all send SDKCallBack with an empty
				// string, which is how Unity tells them apart from a successful login.
				UnityPlayer.UnitySendMessage("Driver", "SDKCallBack", "");
			}

			@Override
			public void onLoginCancel() {
				UnityPlayer.UnitySendMessage("Driver", "SDKCallBack", "");
			}

			@Override
			public void onInitSuccess() {
				// Sends "1" to OnInitSuc; an init failure only writes to the log, and Unity gets
				// no message.
				UnityPlayer.UnitySendMessage("Driver", "OnInitSuc", "1");
				Toast.makeText(activity, "初始化成功",  Toast.LENGTH_LONG).show();
			}

			@Override
			public void onInitFail() {
				Log.e("TAG", "初始化失败 ");
			}

			@Override
			public void onExit() {
				// Finishes the Activity and then kills the process.
				MainActivity.this.finish();
				Process.killProcess(Process.myPid());
			}

			@Override
			public void onSwitchAccount() {
				UnityPlayer.UnitySendMessage("Driver", "SDKCallBack", "");
			}

			@Override
			public void onPayFail(Object obj) {
				Toast.makeText(activity, "支付失败", Toast.LENGTH_LONG).show();
			}

			@Override
			public void onPaySuccess(Object obj) {
				Toast.makeText(activity, "支付成功", Toast.LENGTH_LONG).show();
			}

			@Override
			public void onPayCancel() {
				Toast.makeText(activity, "取消支付", Toast.LENGTH_LONG).show();
			}

		});

	}
	
	public void SDKLogin() {
		EvvoNor.getInstance().login(activity);
	}

	/**
	 * Builds the SDK order from Unity's arguments on the UI thread; the uid argument shadows the
	 * static uid field.
	 */
	public void callRecharge(final String orderId, final String productName,
			final String productId, final float productPrice, final String serverId,
			final String serverName, final String roleId, final String roleName,
			final String roleLevel, final String goldNum,final String vipLevel,
			final String allianceName, final String uid, final String payAddress,
			final String moneyName) {
		
		this.runOnUiThread(new Runnable() { public void run() {
			FPayInfos payInfo = new FPayInfos();
			payInfo.setProDes(productName);
			payInfo.setOrderId(orderId);
			// Each call buys one unit at productPrice, and the exchange rate is fixed at 10.
			payInfo.setProAmount(1);
			payInfo.setProId(productId);
			payInfo.setProName(productName);
			payInfo.setProPrice(productPrice);
			payInfo.setServerId(serverId);
			payInfo.setServerName(serverName);
			payInfo.setExchangeRate(10);
			// "{}" is non-empty, so every order sends user_extend.
			payInfo.setExtend("{}");
			payInfo.setGameMoneyName(moneyName);
			// payAddress must contain no "?", because the SDK refuses a notify URL that has one.
			payInfo.setNotifyUrl(payAddress);
			payInfo.setUid(uid);

			FRolerInfo roler = new FRolerInfo();
			roler.setRole_Id(roleId);
			roler.setRole_Name(roleName);
			roler.setRole_Grade(roleLevel);
			roler.setRole_Balance(goldNum);
			roler.setRole_Vip(vipLevel);
			roler.setRole_UserParty(allianceName);
			roler.setServer_Name(serverName);
			roler.setServer_Id(serverId);
			// The same role info travels with the order and is used for the pay and role_pay
			// reports.
			payInfo.setGameRolerInfo(roler);
			EvvoNor.getInstance().pay(MainActivity.this, payInfo);
		}});
	}

	public void logOut() {
		
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				EvvoNor.getInstance().logout(activity);
			}
			
		});
		
	}

	public void ExitGame(){
		
		runOnUiThread(new Runnable() {
			
			@Override		
			public void run() {
				EvvoNor.getInstance().exit(MainActivity.this);
			}
		});	
	}

	public void Data(final String dataType,final String playerId,final String roleName, final String roleLevel,final String gold,final String vipLevel,final String allianceName,final String serverName,final String serverId){
		this.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// Unity's data type strings map to SDK codes: "1" to 18, "2" to 16, "3" to 17, "4"
				// to 20 and "5" to 19; any other value is dropped without a call.
				FRolerInfo roler = new FRolerInfo();
				roler.setRole_Id(playerId);
				roler.setRole_Name(roleName);
				roler.setRole_Grade(roleLevel);
				roler.setRole_Balance(gold);
				roler.setRole_Vip(vipLevel);
				roler.setRole_UserParty(allianceName);
				roler.setServer_Name(serverName);
				roler.setServer_Id(serverId);
		
				// SDK data types: 16 role login, 17 role update, 18 role create, 19 role logout, 20 role pay
				if("1".equals(dataType)){
					EvvoNor.getInstance().submitExtraData(activity, 18, roler);
				}else if("2".equals(dataType)){
					EvvoNor.getInstance().submitExtraData(activity, 16, roler);
				}else if("3".equals(dataType)){
					EvvoNor.getInstance().submitExtraData(activity, 17, roler);
				}else if("4".equals(dataType)){
					EvvoNor.getInstance().submitExtraData(activity, 20, roler);
				}else if("5".equals(dataType)){
					EvvoNor.getInstance().submitExtraData(activity, 19, roler);
				}
			}
		});

	}
	/**
	 * Asks the SDK whether the channel has an account center; if it does not, a toast tells the
	 * game to hide the button.
	 */
	public void showAccountCenter() {
		if(EvvoNor.getInstance().IsSupportUserCenter())
		{
			EvvoNor.getInstance().showAccountCenter(activity);
		}else{
			Toast.makeText(activity, "该渠道暂不支持，游戏需要隐藏此按钮", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Each lifecycle callback calls super first and then forwards to the SDK.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		EvvoNor.getInstance().OnStart(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		EvvoNor.getInstance().OnResume(this);

	}
	@Override
	protected void onPause() {
		super.onPause();
		EvvoNor.getInstance().OnPause(this);
	}
	@Override
	protected void onStop() {
		super.onStop();
		EvvoNor.getInstance().OnStop(this);
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		EvvoNor.getInstance().OnReStart(this);
	}
	@Override
	protected void onDestroy() {

		super.onDestroy();
		EvvoNor.getInstance().OnDestory(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		EvvoNor.getInstance().OnActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		EvvoNor.getInstance().OnNewIntent(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press of a hold starts the exit flow and is consumed; repeats and
		// other keys go to the Unity player.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			EvvoNor.getInstance().exit(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
