/*
 * Holds one set of view-related values that can cross process boundaries through Android's Parcel
 * mechanism and can be sorted by passThroughId. Values enter through a constructor or the setters
 * and leave through writeToParcel. They come back through CREATOR, which calls the Parcel
 * constructor, so that constructor and writeToParcel must keep the same field order. The static
 * unmarshall rebuilds an instance from a raw byte array by loading it into a fresh Parcel and
 * passing it to CREATOR. compareTo looks at passThroughId alone, so sorting ignores every other
 * field.
 */
package xbh.platform.aidl.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ViewInfo
implements Parcelable, Comparable<ViewInfo>
{
    private int action;
    private String className;
    private String context;
    private int gravity;
    private int h;
    private boolean is4kFlag;
    private String id;
    private boolean isLeftViewFlag;
    private int passThroughId;
    private String packageName;
    private int status;
    private int type;
    private int w;
    private int x;
    private int y;

    /**
     * Leaves every int at 0, every boolean false and every String null until the setters fill them
     * in.
     */
    public ViewInfo() {}

    /**
     * Takes context after gravity, unlike the longer constructor, where it comes after status.
     * isLeftViewFlag, is4kFlag and passThroughId keep their defaults of false, false and 0.
     */
    public ViewInfo(int action, String id, String className, String packageName, int x, int y, int w, int h, int gravity, String context, int type, int status)
    {
        this.action = action;
        this.id = id;
        this.className = className;
        this.packageName = packageName;
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        this.gravity = gravity;
        this.type = type;
        this.status = status;
        this.context = context;
    }

    /**
     * Sets all fifteen fields; here type and status come before context in the argument list.
     */
    public ViewInfo(int action, String id, String className, String packageName, int x, int y, int w, int h, int gravity, int type, int status, String context, boolean isLeftViewFlag, boolean is4kFlag, int passThroughId)
    {
        this.action = action;
        this.id = id;
        this.className = className;
        this.packageName = packageName;
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        this.gravity = gravity;
        this.type = type;
        this.status = status;
        this.context = context;
        this.isLeftViewFlag = isLeftViewFlag;
        this.is4kFlag = is4kFlag;
        this.passThroughId = passThroughId;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so reordering either side shifts every later value into the wrong field. Each flag
     * comes back from a single byte, and any nonzero byte reads as true.
     */
    protected ViewInfo(Parcel parcel)
    {
        this.action = parcel.readInt();
        this.id = parcel.readString();
        this.className = parcel.readString();
        this.packageName = parcel.readString();
        this.x = parcel.readInt();
        this.y = parcel.readInt();
        this.w = parcel.readInt();
        this.h = parcel.readInt();
        this.gravity = parcel.readInt();
        this.type = parcel.readInt();
        this.status = parcel.readInt();
        this.context = parcel.readString();
        this.isLeftViewFlag = parcel.readByte() != 0;
        this.is4kFlag = parcel.readByte() != 0;
        this.passThroughId = parcel.readInt();
    }

    /**
     * Required by the Parcelable contract: the framework looks up this static field to rebuild
     * instances from a Parcel.
     */
    public static final Parcelable.Creator<ViewInfo> CREATOR = new Parcelable.Creator<ViewInfo>()
    {
        public ViewInfo createFromParcel(Parcel parcel)
        {
            return new ViewInfo(parcel);
        }

        // Allocates an array of the requested length with every slot null.
        public ViewInfo[] newArray(int size)
        {
            return new ViewInfo[size];
        }
    };

    /**
     * Orders ascending by passThroughId. With 3 here and 5 in info, the result is 3 - 5 = -2, so
     * this instance sorts first; equal ids give 0.
     */
    public int compareTo(ViewInfo info)
    {
        return getPassThroughId() - info.getPassThroughId();
    }

    /**
     * 0 signals that the flattened form carries no special objects such as file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    public int getAction()
    {
        return this.action;
    }

    public String getClassName()
    {
        return this.className;
    }

    public String getContext()
    {
        return this.context;
    }

    public int getGravity()
    {
        return this.gravity;
    }

    public String getId()
    {
        return this.id;
    }

    public String getPackageName()
    {
        return this.packageName;
    }

    public int getPassThroughId()
    {
        return this.passThroughId;
    }

    public int getStatus()
    {
        return this.status;
    }

    public int getType()
    {
        return this.type;
    }

    public int geth()
    {
        return this.h;
    }

    public int getw()
    {
        return this.w;
    }

    public int getx()
    {
        return this.x;
    }

    public int gety()
    {
        return this.y;
    }

    public boolean isIs4kFlag()
    {
        return this.is4kFlag;
    }

    public boolean isLeftViewFlag()
    {
        return this.isLeftViewFlag;
    }

    /**
     * Overwrites the fields assigned below with info's values by plain assignment, so the String
     * fields end up referring to the same objects; info must be non-null.
     */
    public void replaceViewInfoBean(ViewInfo info)
    {
        this.action = info.action;
        this.id = info.id;
        this.className = info.className;
        this.packageName = info.packageName;
        this.x = info.x;
        this.y = info.y;
        this.w = info.w;
        this.h = info.h;
        this.gravity = info.gravity;
        this.type = info.type;
        this.status = info.status;
        this.context = info.context;
        this.isLeftViewFlag = info.isLeftViewFlag;
        this.is4kFlag = info.is4kFlag;
    }

    public void setAction(int action)
    {
        this.action = action;
    }

    public void setClassName(String className)
    {
        this.className = className;
    }

    public void setContext(String context)
    {
        this.context = context;
    }

    public void setGravity(int gravity)
    {
        this.gravity = gravity;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setIs4kFlag(boolean is4kFlag)
    {
        this.is4kFlag = is4kFlag;
    }

    public void setLeftViewFlag(boolean isLeftViewFlag)
    {
        this.isLeftViewFlag = isLeftViewFlag;
    }

    public void setPackageName(String packageName)
    {
        this.packageName = packageName;
    }

    public void setPassThroughId(int passThroughId)
    {
        this.passThroughId = passThroughId;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public void seth(int h)
    {
        this.h = h;
    }

    public void setw(int w)
    {
        this.w = w;
    }

    public void setx(int x)
    {
        this.x = x;
    }

    public void sety(int y)
    {
        this.y = y;
    }

    /**
     * Puts the String fields in single quotes, so a null one prints as 'null' with the quotes.
     */
    public String toString()
    {
        return "ViewInfo{action=" + this.action + ", id='" + this.id + '\'' + ", className='" + this.className + '\'' + ", packageName='" + this.packageName + '\'' + ", x=" + this.x + ", y=" + this.y + ", w=" + this.w + ", h=" + this.h + ", gravity=" + this.gravity + ", type=" + this.type + ", status=" + this.status + ", context='" + this.context + '\'' + ", isLeftViewFlag=" + this.isLeftViewFlag + ", is4kFlag=" + this.is4kFlag + ", passThroughId=" + this.passThroughId + '}';
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them: action, the three Strings,
     * the five ints, type, status, context, the two flags as one byte each (1 or 0), and
     * passThroughId last.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeInt(this.action);
        parcel.writeString(this.id);
        parcel.writeString(this.className);
        parcel.writeString(this.packageName);
        parcel.writeInt(this.x);
        parcel.writeInt(this.y);
        parcel.writeInt(this.w);
        parcel.writeInt(this.h);
        parcel.writeInt(this.gravity);
        parcel.writeInt(this.type);
        parcel.writeInt(this.status);
        parcel.writeString(this.context);
        parcel.writeByte((byte) (this.isLeftViewFlag ? 1 : 0));
        parcel.writeByte((byte) (this.is4kFlag ? 1 : 0));
        parcel.writeInt(this.passThroughId);
    }

    /**
     * Rebuilds an instance from bytes that hold the layout writeToParcel produces, starting at
     * offset 0; a null array throws NullPointerException at bytes.length.
     */
    public static ViewInfo unmarshall(byte[] bytes)
    {
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // Parcel.unmarshall leaves the read position at the end of the loaded data, so it is
        // rewound here; without this step the reads would start past the data.
        parcel.setDataPosition(0);
        ViewInfo info = CREATOR.createFromParcel(parcel);
        // Returns the pooled Parcel once the instance has been read out of it; the instance keeps
        // no reference to the Parcel.
        parcel.recycle();
        return info;
    }
}
