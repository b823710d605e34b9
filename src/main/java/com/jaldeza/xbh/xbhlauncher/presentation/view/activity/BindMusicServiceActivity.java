/*
 * Binds to MusicService in onResume and unbinds in onPause and onStop, so subclasses reach the
 * service only while in the foreground. The connection callback stores the service and calls its
 * initData, and mBound then gates musicAction. mBinding records that bindService was called, so
 * the unbind from onPause followed by the one from onStop calls unbindService only once. onStop
 * also releases the service before unbinding.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.view.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.jaldeza.xbh.xbhlauncher.presentation.service.music.MusicService;
import com.jaldeza.xbh.xbhlauncher.presentation.utils.LogUtils;

/**
 * Base activity that binds to {@link MusicService} while resumed.
 */
public abstract class BindMusicServiceActivity extends BaseActivity {
   protected MusicService mMusicService;
    /**
     * Set only by the connection callbacks, so it stays false between bindService and the
     * connection arriving.
     */
    private boolean mBound = false;
    /**
     * True from bindService until unbindService, whether or not the connection has come.
     */
    private boolean mBinding = false;

    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mBound = true;
            MusicService.MusicBinder binder = (MusicService.MusicBinder) service;
            mMusicService = binder.getService();
            LogUtils.d("音乐播放 绑定服务 成功 ！！！");
            mMusicService.initData();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.d("音乐播放 绑定服务 失败 ！！！");
            mBound = false;
        }
    };



    private void bindService(){
        LogUtils.d("音乐播放 绑定服务 ");
        bindService(new Intent(this,MusicService.class),mConnection,BIND_AUTO_CREATE);
        mBinding = true;
    }

    private void unbindSerice(){
        // unbindService throws IllegalArgumentException for a connection that is not bound; this
        // flag keeps the second call, from onStop, from reaching it.
        if(mBinding){
            unbindService(mConnection);
            mBinding = false;
        }
        mBound = false;
    }


    protected void musicAction(boolean isPause){
        if(mBound){
            mMusicService.action(isPause);
        }
    }

    public void pauseMusicPlay( boolean pause){
        // Tests only that a service was ever connected, since mMusicService is not cleared on
        // unbind or disconnect.
        if(mMusicService == null) return ;
        if(pause) mMusicService.pause();
        else mMusicService.play();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.d("onPause");
        unbindSerice();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.d("onResume");
        bindService();
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.d("onStop");
        // Runs before unbinding; when onPause has already unbound, it acts on the reference kept
        // from the last connection.
        if(mMusicService != null) mMusicService.release();
        unbindSerice();
    }
}
