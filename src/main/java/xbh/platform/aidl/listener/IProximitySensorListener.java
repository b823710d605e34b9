package xbh.platform.aidl.listener;

import android.os.IInterface;

/**
 * Binder callback for the proximity sensor service. The SDK only passes it to register and
 * unregister calls, so no callback method is declared here.
 */
public interface IProximitySensorListener
extends IInterface
{
}
