/*
 * Describes one multi-finger gesture binding and the response it triggers, and passes it between
 * processes as a Parcelable. The int and String constants give the values meant for type,
 * swipeType and action, though no member checks that a field holds one of them. writeToParcel and
 * the Parcel constructor handle all seventeen instance fields in one fixed order. Adding a field
 * therefore means changing both of them, the all-arguments constructor, equals, hashCode and
 * toString together. equals and hashCode cover the same seventeen fields, which keeps equal
 * objects at equal hash codes when instances sit in sets or serve as map keys.
 */
package xbh.platform.aidl.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc: 多手势动作
 */
public class GestureAction implements Parcelable {

    /**
     * 多指双击
     */
    public static final int GESTURE_TYPE_MULTIFINGERS_DOUBLE_TAP = 1;
    /**
     * 多指长按
     */
    public static final int GESTURE_TYPE_MULTIFINGERS_LONG_PRESS = 2;
    /**
     * 多指滑动
     */
    public static final int GESTURE_TYPE_MULTIFINGERS_SWIPING = 3;

    /**
     * 向左滑动
     */
    public static final String SWIPE_DIRECTION_LEFT = "SwipeLeft";
    /**
     * 向右滑动
     */
    public static final String SWIPE_DIRECTION_RIGHT = "SwipeRight";
    /**
     * 向上滑动
     */
    public static final String SWIPE_DIRECTION_UP = "SwipeUp";
    /**
     * 向下滑动
     */
    public static final String SWIPE_DIRECTION_DOWN = "SwipeDown";

    /**
     * 启动Activity
     */
    public static final String ACTION_START_ACTIVITY = "start_activity";
    /**
     * 启动Service
     */
    public static final String ACTION_START_SERVICE = "start_service";
    /**
     * 发送广播
     */
    public static final String ACTION_SEND_BROADCAST = "send_broadcast";
    /**
     * 执行命令
     */
    public static final String ACTION_EXECUTE_CMD = "execute_cmd";
    /**
     * 切换屏幕亮灭屏状态
     */
    public static final String ACTION_CHANGE_SCREEN_BLANK_STATUS = "change_screen_blank_status";
    /**
     * 屏幕偏移
     */
    public static final String ACTION_OFFSET_SCREEN = "offset_screen";

    /**
     * 模拟KeyEvent输入
     */
    public static final String ACTION_INPUT_KEYEVENT = "input_keyevent";

    /**
     * id
     */
    public int id;
    /**
     * 类型
     */
    public int type;
    /**
     * 触发手势触点数
     */
    public int triggerFingers;
    /**
     * 响应事件
     */
    public String action;
    /**
     * 意图事件
     */
    public String intentAction;
    /**
     * 中心点的x值
     */
    public String centerXExtra;
    /**
     * 中心点的y值
     */
    public String centerYExtra;
    /**
     * 滑动方向
     */
    public String swipeType;
    /**
     * 广播
     */
    public String broadcast;
    /**
     * 组件包名
     */
    public String pkgName;
    /**
     * 组件完整路径
     */
    public String clsName;
    /**
     * intent flag，默认0
     */
    public int intentFlags;
    /**
     * KeyCode
     * 当action == ACTION_INPUT_KEYEVENT，表示触发的键值
     */
    public int keyCode;
    /**
     * keyName
     * 当action == ACTION_INPUT_KEYEVENT，表示键值描述性字符串
     */
    public String keyName;
    /**
     * shell 命令
     */
    public String cmd;
    /**
     * 描述文字
     */
    public String desc;
    /**
     * 是否失效
     */
    public boolean disable = true;

    /**
     * Rebuilds an instance in exactly the order writeToParcel wrote it: three ints, eight strings,
     * two ints, three strings, then the disable byte. Reading one value out of place shifts every
     * later value onto the wrong field.
     */
    protected GestureAction(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        triggerFingers = in.readInt();
        action = in.readString();
        intentAction = in.readString();
        centerXExtra = in.readString();
        centerYExtra = in.readString();
        swipeType = in.readString();
        broadcast = in.readString();
        pkgName = in.readString();
        clsName = in.readString();
        intentFlags = in.readInt();
        keyCode = in.readInt();
        keyName = in.readString();
        cmd = in.readString();
        desc = in.readString();
        // Replaces the field's initializer value of true with the value that was sent; any nonzero
        // byte means true.
        disable = in.readByte() != 0;
    }

    /**
     * Parcel.readParcelable and AIDL-generated code use this to build instances on the receiving
     * side; newArray serves typed array reads.
     */
    public static final Creator<GestureAction> CREATOR = new Creator<GestureAction>() {
        @Override
        public GestureAction createFromParcel(Parcel in) {
            return new GestureAction(in);
        }

        @Override
        public GestureAction[] newArray(int size) {
            return new GestureAction[size];
        }
    };

    /**
     * Leaves the ints at 0 and the strings null, but disable starts true from its field
     * initializer. A fresh instance therefore counts as disabled until setDisable(false) is
     * called.
     */
    public GestureAction() {
    }

    /**
     * Takes every field in declaration order, which is also the parcel order. The compiler cannot
     * tell the many adjacent String parameters apart, so a swapped argument still compiles and
     * lands in the wrong field.
     */
    public GestureAction(int id, int type, int triggerFingers, String action, String intentAction, String centerXExtra, String centerYExtra, String swipeType, String broadcast, String pkgName, String clsName, int intentFlags, int keyCode, String keyName, String cmd, String desc, boolean disable) {
        this.id = id;
        this.type = type;
        this.triggerFingers = triggerFingers;
        this.action = action;
        this.intentAction = intentAction;
        this.centerXExtra = centerXExtra;
        this.centerYExtra = centerYExtra;
        this.swipeType = swipeType;
        this.broadcast = broadcast;
        this.pkgName = pkgName;
        this.clsName = clsName;
        this.intentFlags = intentFlags;
        this.keyCode = keyCode;
        this.keyName = keyName;
        this.cmd = cmd;
        this.desc = desc;
        this.disable = disable;
    }

    /**
     * The getters and setters below read and write the same public fields that callers can also
     * reach directly. None of them copies or checks a value.
     */
    public String getAction() {
        return action;
    }

    public String getBroadcast() {
        return broadcast;
    }

    public String getCenterXExtra() {
        return centerXExtra;
    }

    public String getCenterYExtra() {
        return centerYExtra;
    }

    public String getClsName() {
        return clsName;
    }

    public String getCmd() {
        return cmd;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public String getIntentAction() {
        return intentAction;
    }

    public int getIntentFlags() {
        return intentFlags;
    }

    public int getKeyCode() {
        return keyCode;
    }

    public String getKeyName() {
        return keyName;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getSwipeType() {
        return swipeType;
    }

    public int getTriggerFingers() {
        return triggerFingers;
    }

    public int getType() {
        return type;
    }

    public boolean isDisable() {
        return disable;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setBroadcast(String broadcast) {
        this.broadcast = broadcast;
    }

    public void setCenterXExtra(String centerXExtra) {
        this.centerXExtra = centerXExtra;
    }

    public void setCenterYExtra(String centerYExtra) {
        this.centerYExtra = centerYExtra;
    }

    public void setClsName(String clsName) {
        this.clsName = clsName;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntentAction(String intentAction) {
        this.intentAction = intentAction;
    }

    public void setIntentFlags(int intentFlags) {
        this.intentFlags = intentFlags;
    }

    public void setKeyCode(int keyCode) {
        this.keyCode = keyCode;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setSwipeType(String swipeType) {
        this.swipeType = swipeType;
    }

    public void setTriggerFingers(int triggerFingers) {
        this.triggerFingers = triggerFingers;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Compares all seventeen fields: the six primitives by value, then the eleven strings. Two
     * nulls match, and a null never equals a non-null string.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null, and it lets a subclass instance compare as equal to a
        // plain GestureAction.
        if (!(o instanceof GestureAction)) return false;

        GestureAction that = (GestureAction) o;

        // The ints and the boolean are checked before the strings because they are the cheapest
        // comparisons.
        if (getId() != that.getId()) return false;
        if (getType() != that.getType()) return false;
        if (getTriggerFingers() != that.getTriggerFingers()) return false;
        if (getIntentFlags() != that.getIntentFlags()) return false;
        if (getKeyCode() != that.getKeyCode()) return false;
        if (isDisable() != that.isDisable()) return false;
        // Null-safe pattern: if this side is null, the other side must be null too; otherwise
        // String.equals decides.
        if (getAction() != null ? !getAction().equals(that.getAction()) : that.getAction() != null)
            return false;
        if (getIntentAction() != null ? !getIntentAction().equals(that.getIntentAction()) : that.getIntentAction() != null)
            return false;
        if (getCenterXExtra() != null ? !getCenterXExtra().equals(that.getCenterXExtra()) : that.getCenterXExtra() != null)
            return false;
        if (getCenterYExtra() != null ? !getCenterYExtra().equals(that.getCenterYExtra()) : that.getCenterYExtra() != null)
            return false;
        if (getSwipeType() != null ? !getSwipeType().equals(that.getSwipeType()) : that.getSwipeType() != null)
            return false;
        if (getBroadcast() != null ? !getBroadcast().equals(that.getBroadcast()) : that.getBroadcast() != null)
            return false;
        if (getPkgName() != null ? !getPkgName().equals(that.getPkgName()) : that.getPkgName() != null)
            return false;
        if (getClsName() != null ? !getClsName().equals(that.getClsName()) : that.getClsName() != null)
            return false;
        if (getKeyName() != null ? !getKeyName().equals(that.getKeyName()) : that.getKeyName() != null)
            return false;
        if (getCmd() != null ? !getCmd().equals(that.getCmd()) : that.getCmd() != null)
            return false;
        // The last comparison is returned directly instead of ending with a separate return true.
        return getDesc() != null ? getDesc().equals(that.getDesc()) : that.getDesc() == null;
    }

    /**
     * Folds the same seventeen fields as equals using multiply-by-31, treating a null string as 0
     * and disable as 1 or 0. Example: with every int 0, every string null and disable true, each
     * step stays 0 and the last gives 31*0+1 = 1; with disable false the result is 0. Large values
     * overflow int and simply wrap.
     */
    @Override
    public int hashCode() {
        int result = getId();
        result = 31 * result + getType();
        result = 31 * result + getTriggerFingers();
        result = 31 * result + (getAction() != null ? getAction().hashCode() : 0);
        result = 31 * result + (getIntentAction() != null ? getIntentAction().hashCode() : 0);
        result = 31 * result + (getCenterXExtra() != null ? getCenterXExtra().hashCode() : 0);
        result = 31 * result + (getCenterYExtra() != null ? getCenterYExtra().hashCode() : 0);
        result = 31 * result + (getSwipeType() != null ? getSwipeType().hashCode() : 0);
        result = 31 * result + (getBroadcast() != null ? getBroadcast().hashCode() : 0);
        result = 31 * result + (getPkgName() != null ? getPkgName().hashCode() : 0);
        result = 31 * result + (getClsName() != null ? getClsName().hashCode() : 0);
        result = 31 * result + getIntentFlags();
        result = 31 * result + getKeyCode();
        result = 31 * result + (getKeyName() != null ? getKeyName().hashCode() : 0);
        result = 31 * result + (getCmd() != null ? getCmd().hashCode() : 0);
        result = 31 * result + (getDesc() != null ? getDesc().hashCode() : 0);
        result = 31 * result + (isDisable() ? 1 : 0);
        return result;
    }

    /**
     * Lists all seventeen fields and wraps strings in single quotes. A null field prints as 'null'
     * while an empty one prints as '', so the two can be told apart.
     */
    @Override
    public String toString() {
        return "GestureAction{" +
                "id=" + id +
                ", type=" + type +
                ", triggerFingers=" + triggerFingers +
                ", action='" + action + '\'' +
                ", intentAction='" + intentAction + '\'' +
                ", centerXExtra='" + centerXExtra + '\'' +
                ", centerYExtra='" + centerYExtra + '\'' +
                ", swipeType='" + swipeType + '\'' +
                ", broadcast='" + broadcast + '\'' +
                ", pkgName='" + pkgName + '\'' +
                ", clsName='" + clsName + '\'' +
                ", intentFlags=" + intentFlags +
                ", keyCode=" + keyCode +
                ", keyName='" + keyName + '\'' +
                ", cmd='" + cmd + '\'' +
                ", desc='" + desc + '\'' +
                ", disable=" + disable +
                '}';
    }

    /**
     * Returns 0 because the object writes no file descriptors into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the wire format the Parcel constructor reads back. A peer process whose class
     * uses a different order would misread every value after the first difference.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeInt(triggerFingers);
        // writeString accepts null and the reader gets null back, so unset string fields survive
        // the round trip.
        dest.writeString(action);
        dest.writeString(intentAction);
        dest.writeString(centerXExtra);
        dest.writeString(centerYExtra);
        dest.writeString(swipeType);
        dest.writeString(broadcast);
        dest.writeString(pkgName);
        dest.writeString(clsName);
        dest.writeInt(intentFlags);
        dest.writeInt(keyCode);
        dest.writeString(keyName);
        dest.writeString(cmd);
        dest.writeString(desc);
        // The boolean goes out as one byte, 1 or 0, and is the last value read back.
        dest.writeByte((byte) (disable ? 1 : 0));
    }
}
