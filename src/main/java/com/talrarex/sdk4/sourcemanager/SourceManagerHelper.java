package com.talrarex.sdk4.sourcemanager;

import android.os.RemoteException;

import java.util.List;
import java.util.stream.Collectors;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.ISourceManagerListener;

/**
 * Thin wrapper over the source manager interface. Every method fetches the interface again on each
 * call, so nothing is cached here. Only RemoteException is caught: it is printed and turned into a
 * fallback value (false, -1, null, or as noted per method). Fallbacks share values with real
 * results, so false from a boolean getter can mean either "off" or a failed call.
 */
public class SourceManagerHelper {
  private static final String TAG = "XBH-SDK-" + SourceManagerHelper.class.getSimpleName();

  /**
   * Holds no state, so any number of instances behave the same; every call goes through
   * XbhAidlApi.getInstance().
   */
  public SourceManagerHelper() {
  }

  /**
   * 自动校准
   *
   * @return true: 开始校准
   * false: 校准未开始，如:校准过程中
   */
  public boolean autoAdjust() {
    try {
      // False covers both "calibration not started, e.g. already calibrating" and a failed remote
      // call.
      return XbhAidlApi.getInstance().getSourceManagerInterface().autoAdjust();
    } catch (RemoteException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * 画中画
   *
   * @param source: 窗口源
   * @param port:   端口号
   * @param x:      左边距
   * @param y:      右边距
   * @param width:  窗口大小
   * @param show:   是否显示窗口
   * @param mute:   是否静音
   * @return true: 窗口显示成功
   * false: 窗口显示失败
   */
  public boolean changePreViewSource(int source, int port, int x, int y, int width, boolean show, boolean mute) {
    try {
      // No height is passed here, unlike changeToSourceInFreedomMode; only x, y and width place
      // and size the preview window.
      return XbhAidlApi.getInstance().getSourceManagerInterface().changePreViewSource(source, port, x, y, width, show, mute);
    } catch (RemoteException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * 切换到指定源
   *
   * @param inputSource 主窗口源
   * @return true: 切换成功
   * false: 切换失败
   */
  public boolean changeToSource(int inputSource) {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().changeToSource(inputSource);
    } catch (RemoteException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * 自由模式下切换指定窗口源
   *
   * @param source:    窗口源
   * @param x:         左边距
   * @param y:         右边距
   * @param width:     窗口宽度
   * @param height:    窗口高度
   * @param mediaType: 窗口类型
   * @return true: 窗口显示成功
   * false: 窗口显示失败
   */
  public boolean changeToSourceInFreedomMode(int source, int x, int y, int width, int height, boolean mediaType) {
    try {
      // Unlike changePreViewSource, both width and height are passed, along with a boolean window
      // type.
      return XbhAidlApi.getInstance().getSourceManagerInterface().changeToSourceInFreedomMode(source, x, y, width, height, mediaType);
    } catch (RemoteException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * 切换到窗口指定源
   *
   * @param inputSource 窗口源
   * @param window      哪个窗口
   * @return true: 切换成功
   * false: 切换失败
   */
  public boolean changeToSourceInMultiWindowMode(int inputSource, int window) {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().changeToSourceInMultiWindowMode(inputSource, window);
    } catch (RemoteException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * 窗口源取消选中
   *
   * @param inputSource 窗口源
   * @return 0 success
   * 0x0F : input source not found
   * -1：失败
   */
  public int deselectSource(int inputSource) {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().deselectSource(inputSource);
    } catch (RemoteException e) {
      e.printStackTrace();
      return -1;
    }
  }

  /**
   * 获取全部信号源索引
   *
   * @return 为所有信号源索引
   */
  public List<Integer> getAllSourceIdList() {
    try {
      List<String> sourceIdList = XbhAidlApi.getInstance().getSourceManagerInterface().getAllSourceIdList();
      // Each id arrives as a string and is parsed to an int, so ["1","5"] becomes [1, 5]. An entry
      // that Integer.parseInt rejects throws NumberFormatException. That is not a RemoteException,
      // so it reaches the caller. The service is expected to return a non-null list.
      return sourceIdList.stream().map(Integer::parseInt).collect(Collectors.toList());
    } catch (RemoteException e) {
      e.printStackTrace();
      // Callers must null-check the result. A failed remote call yields null, not an empty list,
      // so an empty list means the service reported no sources.
      return null;
    }
  }

  /**
   * 获取信号源的开机开启状态
   *
   * @return 信号源的开机开启状态
   * -1: 失败
   * 0: 关闭
   * 1: 开启
   */
  public int getAppointSourcePowerOn() {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getAppointSourcePowerOn();
    } catch (RemoteException e) {
      e.printStackTrace();
      // -1 lies outside the documented 0/1 range, so a failed call can be told apart from "off".
      return -1;
    }
  }

  /**
   * 获取ARC状态
   *
   * @return true: 开启
   * false: 关闭
   */
  public boolean getArcEnable() {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getArcEnable();
    } catch (RemoteException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * 获取自动切换源状态
   *
   * @return true: 开启
   * false: 关闭
   */
  public boolean getAutoSourceSwitch() {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getAutoSourceSwitch();
    } catch (RemoteException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * 获取自动切换源UI显示状态
   *
   * @return true: 开启
   * false: 关闭
   */
  public boolean getAutoSourceUiEnable() {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getAutoSourceUiEnable();
    } catch (RemoteException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * 获取已连接信号源索引
   *
   * @return 为所有信号源索引
   */
  public List<Integer> getAvailSourceList() {
    try {
      List<String> sourceIdList = XbhAidlApi.getInstance().getSourceManagerInterface().getAvailSourceList();
      // Parsing works as in getAllSourceIdList: "3" becomes 3. A non-numeric id throws past this
      // catch, since only RemoteException is handled.
      return sourceIdList.stream().map(Integer::parseInt).collect(Collectors.toList());
    } catch (RemoteException e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * 获取时钟
   *
   * @return 时钟
   * -1：失败
   */
  public int getClock() {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getClock();
    } catch (RemoteException e) {
      e.printStackTrace();
      return -1;
    }
  }

  /**
   * 根据SourceId,获取当前平台的输入ID
   *
   * @param sourceId 信号源索引
   * @return 输入ID
   */
  public String getCurPlatformSourceInputID(int sourceId) {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getCurPlatformSourceInputID(sourceId);
    } catch (RemoteException e) {
      e.printStackTrace();
      // null means the remote call failed. Otherwise the service's string is returned as is.
      return null;
    }
  }

  /**
   * 获取当前信号源的信号状态
   *
   * @return -1: 获取失败
   * 0: 信号已连接
   * -3: 未检测到信号
   * 260: 支持待机的信号源中不支持的分辨率
   */
  public int getCurSignalStatus() {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getCurSignalStatus();
    } catch (RemoteException e) {
      e.printStackTrace();
      // -1 is the documented failure code and is distinct from 0, -3 and 260.
      return -1;
    }
  }

  /**
   * 获取当前窗口源
   *
   * @return 窗口源的索引
   * -1：失败
   */
  public int getCurSourceId() {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getCurSourceId();
    } catch (RemoteException e) {
      e.printStackTrace();
      return -1;
    }
  }

  /**
   * 获取有信号源就开启，无信号源就关闭
   *
   * @param source 信号源索引
   * @return true: 有信号是开启的
   * false: 无信号开启关闭
   */
  public boolean getCurrentSrcDet(int source) {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getCurrentSrcDet(source);
    } catch (RemoteException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * 获取用户自定义窗口源名称
   *
   * @param sourceId:信号源索引
   * @return 自定义窗口源名称
   */
  public String getCustomSourceName(int sourceId) {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getCustomSourceName(sourceId);
    } catch (RemoteException e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * 获取源水平移动距离值
   *
   * @return 水平移动距离值
   * -1：失败
   */
  public int getHPosition() {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getHPosition();
    } catch (RemoteException e) {
      e.printStackTrace();
      return -1;
    }
  }

  /**
   * 获取HDMIOut开关状态
   *
   * @return true: 开启
   * false: 关闭
   */
  public boolean getHdmiOutEnable() {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getHdmiOutEnable();
    } catch (RemoteException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * 获取HDMIOut Hdcp状态
   *
   * @return true: 开启
   * false: 关闭
   */
  public boolean getHdmiOutHdcpEnable() {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getHdmiOutHdcpEnable();
    } catch (RemoteException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * 获取HDMIOut 音频状态
   *
   * @return true: 开启
   * false: 关闭
   */
  public boolean getHdmiOutSoundEnable() {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getHdmiOutSoundEnable();
    } catch (RemoteException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * 获取HDMIOut格式
   *
   * @return HDMIOut格式
   * -1：失败
   */
  public int getHdmiOutTimmingFormat() {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getHdmiOutTimmingFormat();
    } catch (RemoteException e) {
      e.printStackTrace();
      return -1;
    }
  }

  /**
   * 获取HDMIRx Edid 类型
   *
   * @return HDMIRx Edid 类型
   * -1：失败
   */
  public int getHdmirxEdidType() {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getHdmirxEdidType();
    } catch (RemoteException e) {
      e.printStackTrace();
      return -1;
    }
  }

  /**
   * 获取信号源是否可用/隐藏
   *
   * @param sourceId 信号源索引
   * @return true: 只读
   * false: 可用（非只读）
   */
  public boolean getInputEnable(int sourceId) {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getInputEnable(sourceId);
    } catch (RemoteException e) {
      e.printStackTrace();
      // A failed call returns false, which per the doc above reads as "available".
      return false;
    }
  }


  /**
   * 获取无信号待机时间
   *
   * @return 无信号待机时间
   * -1：失败
   */
  public int getNoSignalStandby() {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getNoSignalStandby();
    } catch (RemoteException e) {
      e.printStackTrace();
      return -1;
    }
  }

  /**
   * 获取无信号待机开关状态
   *
   * @return true: 开启
   * false: 关闭
   */
  public boolean getNoSignalStandbyEnable() {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getNoSignalStandbyEnable();
    } catch (RemoteException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * 获取相位
   *
   * @return 相位
   * -1：失败
   */
  public int getPhase() {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getPhase();
    } catch (RemoteException e) {
      e.printStackTrace();
      return -1;
    }
  }

  /**
   * 获取开机时切换源
   *
   * @return 开机时切换源
   * -1：失败
   */
  public int getPowerOnChangeSourceType() {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getPowerOnChangeSourceType();
    } catch (RemoteException e) {
      e.printStackTrace();
      return -1;
    }
  }

  /**
   * 获取上一次信号源
   *
   * @return 上一次信号源
   * -1：失败
   */
  public int getPreviousSource() {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getPreviousSource();
    } catch (RemoteException e) {
      e.printStackTrace();
      return -1;
    }
  }

  /**
   * 获取定时切换到某个源
   *
   * @return source
   * 0x64：失败
   */
  public int getScheduleSource() {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getScheduleSource();
    } catch (RemoteException e) {
      e.printStackTrace();
      // 100 is the documented 0x64 failure code. A failed remote call and a failure reported by
      // the service therefore look the same to the caller.
      return 100;
    }
  }

  /**
   * 获取源播放视频图像高度
   *
   * @return 源播放视频图像高度
   */
  public int getSourceHeight() {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getSourceHeight();
    } catch (RemoteException e) {
      e.printStackTrace();
      // -1 is returned when the remote call fails, although the doc above lists no failure value.
      return -1;
    }
  }

  /**
   * 获取指定窗口索引名称
   *
   * @param source 信号源索引
   * @return 指定窗口索引名称
   */
  public String getSourceName(int source) {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getSourceName(source);
    } catch (RemoteException e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * 获取源播放视频图像宽度
   *
   * @return 源播放视频图像宽度
   */
  public int getSourceWidth() {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getSourceWidth();
    } catch (RemoteException e) {
      e.printStackTrace();
      // -1 is returned when the remote call fails, as for getSourceHeight.
      return -1;
    }
  }


  /**
   * 获取USB跟随切源
   *
   * @return USB跟随切源
   * -1：失败
   */
  public int getUsbFollowPort() {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getUsbFollowPort();
    } catch (RemoteException e) {
      e.printStackTrace();
      return -1;
    }
  }

  /**
   * 获取源垂直移动距离值
   *
   * @return 垂直移动距离值
   * -1：失败
   */
  public int getVPosition() {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().getVPosition();
    } catch (RemoteException e) {
      e.printStackTrace();
      return -1;
    }
  }

  /**
   * HDMIOUT接口是否连接
   *
   * @return true: 已连接
   * false: 没有连接
   */
  public boolean isHdmiOutConnected() {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().isHdmiOutConnected();
    } catch (RemoteException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * 注册源监听器
   *
   * @param sourceManagerListener 源监听器
   * @return true: 注册成功
   * false: 注册失败
   */
  public boolean registerSourceManagerListener(ISourceManagerListener sourceManagerListener) {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().registerSourceManagerListener(sourceManagerListener);
    } catch (RemoteException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * 设置信号源的开机开启状态
   *
   * @param source 信号源
   * @return true: 设置成功
   * false: 设置失败
   */
  public boolean setAppointSourcePowerOn(int source) {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().setAppointSourcePowerOn(source);
    } catch (RemoteException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * 设置ARC状态
   *
   * @param enable: true:开启
   *                false:关闭
   */
  public void setArcEnable(boolean enable) {
    try {
      // Nothing is returned, so a failed call shows only as the printed stack trace. Read the
      // value back with getArcEnable to confirm it took effect.
      XbhAidlApi.getInstance().getSourceManagerInterface().setArcEnable(enable);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
  }

  /**
   * 设置自动切换源状态
   *
   * @param enable: 自动切换源状态
   *                true:开启
   *                false:关闭
   * @param preSource: 是否切换到旧的源
   *                true:切换
   *                false:不切换
   * @return true: 设置成功
   * false: 设置失败
   */
  public boolean setAutoSourceSwitch(boolean enable, boolean preSource) {
    try {
      // Both flags go to the service in one call. preSource only says whether to switch back to
      // the previous source.
      return XbhAidlApi.getInstance().getSourceManagerInterface().setAutoSourceSwitch(enable, preSource);
    } catch (RemoteException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * 设置自动切换源UI显示状态
   *
   * @param enable: 自动切换源UI显示状态
   * @return true: 自动切换源UI显示状态设置成功
   * false: 自动切换源UI显示状态设置失败
   */
  public boolean setAutoSourceUiEnable(boolean enable) {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().setAutoSourceUiEnable(enable);
    } catch (RemoteException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * 设置时钟
   *
   * @param clock：时钟
   * @return true：设置成功
   * false：设置失败
   */
  public boolean setClock(int clock) {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().setClock(clock);
    } catch (RemoteException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * 设置当前信号源的静音
   *
   * @param enable：静音
   * @return true：设置成功
   * false：设置失败
   */
  public boolean setCurrentSourceMute(boolean enable) {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().setCurrentSourceMute(enable);
    } catch (RemoteException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * 设置用户自定义窗口源名称
   *
   * @param sourceId:信号源索引
   * @param customSourceName：信号源名称
   * @return true：设置成功
   * false：设置失败
   */
  public boolean setCustomSourceName(int sourceId, String customSourceName) {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().setCustomSourceName(sourceId, customSourceName);
    } catch (RemoteException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * 设置水平移动距离
   *
   * @param hPosition：水平移动距离
   * @return true：设置成功
   * false：设置失败
   */
  public boolean setHPosition(int hPosition) {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().setHPosition(hPosition);
    } catch (RemoteException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * 设置HDMIOut开关状态
   *
   * @param enable：开关状态
   * @return true：设置成功
   * false：设置失败
   */
  public boolean setHdmiOutEnable(boolean enable) {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().setHdmiOutEnable(enable);
    } catch (RemoteException e) {
      e.printStackTrace();
      return false;
    }
  }


  /**
   * 禁用HDMIOutHDCP
   *
   * @param hdcpEnable：是否禁用HDCP
   * @return true：设置成功
   * false：设置失败
   */
  public boolean setHdmiOutHdcpEnable(boolean hdcpEnable) {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().setHdmiOutHdcpEnable(hdcpEnable);
    } catch (RemoteException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * 禁用HDMIOut音频
   *
   * @param soundEnable：是否禁用音频
   * @return true：设置成功
   * false：设置失败
   */
  public boolean setHdmiOutSoundEnable(boolean soundEnable) {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().setHdmiOutSoundEnable(soundEnable);
    } catch (RemoteException e) {
      e.printStackTrace();
      return false;
    }
  }


  /**
   * 设置HDMIOut格式
   *
   * @param timmingFormat：HDMIOut格式
   * @return true：设置成功
   * false：设置失败
   */
  public boolean setHdmiOutTimmingFormat(int timmingFormat) {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().setHdmiOutTimmingFormat(timmingFormat);
    } catch (RemoteException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * 设置EDID类型
   *
   * @param type：EDID类型
   * @return true：设置成功
   * false：设置失败
   */
  public boolean setHdmirxEdidType(int type) {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().setHdmirxEdidType(type);
    } catch (RemoteException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * 设置信号源是否可用/隐藏
   *
   * @param sourceId 信号源索引
   * @param enable: true:可用
   *                false:隐藏
   * @return true: 信号源有效
   * false: 信号源无效
   */
  public boolean setInputEnable(int sourceId, boolean enable) {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().setInputEnable(sourceId, enable);
    } catch (RemoteException e) {
      e.printStackTrace();
      return false;
    }
  }


  /**
   * 设置无信号待机时间
   *
   * @param time：无信号待机时间
   * @return true：设置成功
   * false：设置失败
   */
  public boolean setNoSignalStandby(int time) {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().setNoSignalStandby(time);
    } catch (RemoteException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * 设置无信号待机开关状态
   *
   * @param enable：无信号待机时间开关
   * @return true：设置成功
   * false：设置失败
   */
  public boolean setNoSignalStandbyEnable(boolean enable) {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().setNoSignalStandbyEnable(enable);
    } catch (RemoteException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * 设置相位
   *
   * @param phase：相位
   * @return true：设置成功
   * false：设置失败
   */
  public boolean setPhase(int phase) {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().setPhase(phase);
    } catch (RemoteException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * 设置开机时切换源
   *
   * @param type：开机时切换源
   * @return true：设置成功
   * false：设置失败
   */
  public boolean setPowerOnChangeSourceType(int type) {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().setPowerOnChangeSourceType(type);
    } catch (RemoteException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * 设置定时切换到某个源
   *
   * @param source：信号源索引
   * @return true：设置成功
   * false：设置失败
   */
  public boolean setScheduleSource(int source) {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().setScheduleSource(source);
    } catch (RemoteException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * 设置USB跟随切源
   *
   * @param usbPort：USB切源端口
   * @return true：设置成功
   * false：设置失败
   */
  public boolean setUsbFollowPort(int usbPort) {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().setUsbFollowPort(usbPort);
    } catch (RemoteException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * 设置垂直移动距离
   *
   * @param vPosition：垂直移动距离
   * @return true：设置成功
   * false：设置失败
   */
  public boolean setVPosition(int vPosition) {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().setVPosition(vPosition);
    } catch (RemoteException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * 解注册源监听器
   *
   * @param sourceManagerListener 源监听器
   * @return true: 解注册成功
   * false: 解注册失败
   */
  public boolean unRegisterSourceManagerListener(ISourceManagerListener sourceManagerListener) {
    try {
      return XbhAidlApi.getInstance().getSourceManagerInterface().unRegisterSourceManagerListener(sourceManagerListener);
    } catch (RemoteException e) {
      e.printStackTrace();
      return false;
    }
  }
}
