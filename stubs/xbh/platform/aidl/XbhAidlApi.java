// Stand-in for the board's platform service XbhAidlApi: one in-memory board behind its twenty service interfaces.
package xbh.platform.aidl;

import android.os.RemoteException;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import xbh.platform.aidl.listener.IConfigListener;

/**
 * Each service is a java.lang.reflect.Proxy over {@link #call}. setX(a, ..., v) keeps each argument
 * under X together with the arguments before it; getX(...) or isX(...) reads back what follows its
 * own arguments: setBrightness(40), then getBrightness() is 40; setSourceTouchState(0, true), then
 * getSourceTouchState(0) is true. A getter (String key, T default) gives the default while the key
 * is unset; anything else unset reads 0, false or null. Other calls are carried out with nothing
 * to do, and answer true where they return a boolean. Setting a key that an IConfigListener is
 * registered for calls it with the new value.
 */
public class XbhAidlApi {
    private static final XbhAidlApi INSTANCE = new XbhAidlApi();
    /** Calls that set what the board then reports under another name. */
    private static final Map<String, String> SETS = new HashMap<>();

    static {
        SETS.put("changeToSource", "CurSourceId");
        SETS.put("burningserialnumber", "SerialNum");
    }

    private final Map<String, Object> state = Collections.synchronizedMap(new HashMap<String, Object>());
    private final Map<String, IConfigListener> configListeners = new ConcurrentHashMap<>();
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();
    private final Set<String> failing = ConcurrentHashMap.newKeySet();

    public static XbhAidlApi getInstance() {
        return INSTANCE;
    }

    /** Nothing to bind to, so the stand-in is ready at once. */
    public boolean isInit() {
        return true;
    }

    /** Puts a reading that the board's hardware reports, e.g. setReading("TvocSensorValue", 300). */
    public void setReading(String name, Object value) {
        state.put(name + "[]", value);
    }

    /** Makes the next call of the named method throw RemoteException, as a failing or dead service does. */
    public void failNext(String method) {
        failing.add(method);
    }

    public IAirSensorInterface getAirSensorInterface() { return service(IAirSensorInterface.class); }
    public IAppCommInterface getAppCommInterface() { return service(IAppCommInterface.class); }
    public IBluetoothManagerInterface getBluetoothInterface() { return service(IBluetoothManagerInterface.class); }
    public IBurningInfoInterface getBurningInfoInterface() { return service(IBurningInfoInterface.class); }
    public IDatabaseInterface getDatabaseInterface() { return service(IDatabaseInterface.class); }
    public IUserInterface getUserInterface() { return service(IUserInterface.class); }
    public INfcByMcuInterface getNfcByMcuInterface() { return service(INfcByMcuInterface.class); }
    public IOpsProcessInterface getOpsProcessInterface() { return service(IOpsProcessInterface.class); }
    public IPictureInterface getPicInterface() { return service(IPictureInterface.class); }
    public IProximitySensorInterface getProximitySensorInterface() { return service(IProximitySensorInterface.class); }
    public IRtcTimerInterface getRtcTimerInterface() { return service(IRtcTimerInterface.class); }
    public ISerialPortInterface getSerialPortInterface() { return service(ISerialPortInterface.class); }
    public ISoundInterface getSoundInterface() { return service(ISoundInterface.class); }
    public ISourceManagerInterface getSourceManagerInterface() { return service(ISourceManagerInterface.class); }
    public ISystemInterface getSystemInterface() { return service(ISystemInterface.class); }
    public IDeviceInterface getDeviceInterface() { return service(IDeviceInterface.class); }
    public ISystemUIInterface getSystemUIInterface() { return service(ISystemUIInterface.class); }
    public ITempSensorInterface getTempSensorInterface() { return service(ITempSensorInterface.class); }
    public IUserKeyProcessInterface getUserKeyProcessInterface() { return service(IUserKeyProcessInterface.class); }
    public IWifiManagerInterface getWifiManagerInterface() { return service(IWifiManagerInterface.class); }

    private <T> T service(Class<T> type) {
        return type.cast(services.computeIfAbsent(type, t -> Proxy.newProxyInstance(t.getClassLoader(),
                new Class<?>[]{t}, (proxy, method, args) -> call(method, args == null ? new Object[0] : args))));
    }

    private Object call(Method method, Object[] args) throws RemoteException {
        String name = method.getName();
        if (failing.remove(name)) {
            throw new RemoteException();
        }
        Class<?> type = method.getReturnType();
        boolean getter = name.startsWith("get") || name.startsWith("is");
        String set = SETS.containsKey(name) ? SETS.get(name) : name.startsWith("set") ? name.substring(3) : null;
        if (set != null && args.length > 0) {
            for (int i = 0; i < args.length; i++) {
                state.put(key(set, args, i), args[i]);
            }
            IConfigListener listener = args.length == 2 ? configListeners.get(String.valueOf(args[0])) : null;
            if (listener != null) {
                notify(listener, (String) args[0], args[1]);
            }
        } else if (getter) {
            String prop = name.substring(name.startsWith("is") ? 2 : 3);
            for (int count = args.length; count >= Math.min(args.length, 1); count--) {
                Object value = state.get(key(prop, args, count));
                if (fits(type, value)) {
                    return value;
                }
            }
            if (args.length == 2 && args[0] instanceof String && fits(type, args[1])) {
                return args[1];
            }
        } else if (args.length == 2 && args[1] instanceof IConfigListener) {
            if (name.startsWith("register")) {
                configListeners.put(String.valueOf(args[0]), (IConfigListener) args[1]);
            } else {
                configListeners.remove(String.valueOf(args[0]));
            }
        }
        return type == boolean.class ? !getter : zero(type);
    }

    private static String key(String prop, Object[] args, int count) {
        return prop + Arrays.asList(args).subList(0, count);
    }

    private static boolean fits(Class<?> type, Object value) {
        return value != null && (type.isPrimitive() ? zero(type).getClass() : type).isInstance(value);
    }

    private static Object zero(Class<?> type) {
        return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
    }

    private static void notify(IConfigListener listener, String key, Object value) throws RemoteException {
        if (value instanceof Boolean) {
            listener.onBooleanChange(key, (Boolean) value);
        } else if (value instanceof Float) {
            listener.onFloatChange(key, (Float) value);
        } else if (value instanceof Integer) {
            listener.onIntChange(key, (Integer) value);
        } else {
            listener.onStringChange(key, (String) value);
        }
    }
}
