/* Stand-in controller for the Niagara BACnet driver (no such class in Niagara): the in-memory BACnet devices that BBacnetComm talks to. */
package javax.baja.bacnet.io;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.Vector;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetAddress;
import javax.baja.bacnet.datatypes.BBacnetBitString;
import javax.baja.bacnet.datatypes.BBacnetDate;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.datatypes.BBacnetOctetString;
import javax.baja.bacnet.datatypes.BBacnetTime;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BComplex;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;

import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnOutputStream;
import com.tridium.bacnet.asn.NBacnetPropertyReference;
import com.tridium.bacnet.asn.NBacnetPropertyValue;
import com.tridium.bacnet.asn.NReadAccessResult;
import com.tridium.bacnet.asn.NReadAccessSpec;
import com.tridium.bacnet.asn.NReadPropertyResult;
import com.tridium.bacnet.asn.NWriteAccessSpec;

/**
 * One in-memory BACnet device, found by its address (or device instance). It holds its objects
 * and their properties as BACnet-encoded values and answers the services BBacnetComm sends:
 * ReadProperty(Multiple), WriteProperty(Multiple), AtomicRead/WriteFile (stream access) and
 * UTC time synchronization.
 * <ul>
 * <li>Every device has its device object (type 8): objectIdentifier, objectName, systemStatus
 *     (0 operational), vendor/model names, protocol data, maxApduLengthAccepted 480,
 *     segmentationSupported 3 (none), utcOffset 119 (from the local time zone), localDate 56 and
 *     localTime 57 (from the clock and utcOffset) and objectList 76. Reads of device instance
 *     4194303 (wildcard) reach it; writing objectIdentifier 75 changes the device instance.</li>
 * <li>Objects of type 1, 4 and 14 (analog, binary, multi-state outputs), and any object made so
 *     with setCommandable, are commandable: presentValue 85 is the value of the highest
 *     priority (1 highest) of priorityArray 87 that is not Null, else relinquishDefault 104. A write
 *     of presentValue goes to priority 16 unless given one; writing Null relinquishes that
 *     priority; priorityArray[n] may be written directly as priority n. Other objects keep the
 *     written value (a Null write is refused).</li>
 * <li>Program objects (type 16): writing programChange 90 sets programState 92 (1 load and
 *     2 run and 4 restart: 2 running, 3 halt: 4 halted, 5 unload: 0 idle); programChange reads 0.</li>
 * <li>File objects (type 10) hold bytes; fileSize 42 follows them.</li>
 * </ul>
 * Taken offline (setOnline(false)) the device answers nothing: every confirmed request fails with
 * a BacnetException, as a timeout does.
 */
public final class BacnetController {

    // ------------------------------------------------------------------ registry

    private static final Map devices = new LinkedHashMap(); // BBacnetAddress -> BacnetController
    private static int nextMac = 1;

    /** Makes a device at the address (replacing one there), with its device object. */
    public static synchronized BacnetController create(BBacnetAddress address, int deviceInstance) {
        BacnetController c = new BacnetController(address, deviceInstance);
        devices.put(address, c);
        return c;
    }

    /**
     * The device standing for a station BBacnetDevice, made on first call. A station device with
     * no usable address gets one (BACnet/IP, network 1, a new MAC); one with no device instance
     * gets 1000 + MAC. The controller's device object takes the station device object's name and
     * identifier.
     */
    public static synchronized BacnetController attach(BBacnetDevice device) {
        BBacnetAddress a = device.getAddress();
        if (a == null || a.getAddressType() == 0 || a.getNetworkNumber() <= 0 || a.getMacAddress().isNull()) {
            int mac = nextMac++;
            a = BBacnetAddress.make(BBacnetAddress.IP, 1, BBacnetOctetString.make(new byte[] { (byte) (mac >> 8), (byte) mac }));
            device.setAddress(a);
        }
        BacnetController c = find(a);
        if (c != null) return c;
        BBacnetObjectIdentifier id = device.getObjectId();
        int instance;
        if (id == null || id.getObjectType() != 8 || id.getInstanceNumber() == BBacnetObjectIdentifier.MAX_INSTANCE) {
            instance = 1000 + (a.getMacAddress().getBytes()[a.getMacAddress().length() - 1] & 0xFF);
            device.setObjectId(BBacnetObjectIdentifier.make(8, instance));
        } else {
            instance = id.getInstanceNumber();
        }
        c = create(a, instance);
        String name = device.getConfig().getDeviceObject().getObjectName();
        if (name == null || name.length() == 0) name = device.getName() == null ? "device" + instance : device.getName();
        c.setProperty(8, instance, 77, name);
        return c;
    }

    public static synchronized BacnetController find(BBacnetAddress address) {
        return (BacnetController) devices.get(address);
    }

    public static synchronized BacnetController find(int deviceInstance) {
        for (Iterator it = devices.values().iterator(); it.hasNext();) {
            BacnetController c = (BacnetController) it.next();
            if (c.instance == deviceInstance) return c;
        }
        return null;
    }

    /** All devices, in the order they were made. */
    public static synchronized BacnetController[] list() {
        return (BacnetController[]) devices.values().toArray(new BacnetController[devices.size()]);
    }

    /** Forgets every device. */
    public static synchronized void removeAll() { devices.clear(); }

    /** Forgets this device. */
    public void remove() {
        synchronized (BacnetController.class) {
            if (devices.get(address) == this) devices.remove(address);
        }
    }

    // ------------------------------------------------------------------ device

    private static final class Obj {
        int type, instance;
        final Map props = new TreeMap(); // Integer -> byte[]
        byte[][] priorities;             // 16 slots when commandable
        byte[] file;                     // file objects
    }

    private final BBacnetAddress address;
    private int instance;
    private volatile boolean online = true;
    private final Map objects = new LinkedHashMap(); // Integer id -> Obj
    private int timeSyncCount;
    private long lastTimeSync;

    private BacnetController(BBacnetAddress address, int instance) {
        this.address = address;
        this.instance = instance;
        Obj d = newObj(8, instance, "device" + instance);
        put(d, 112, enumerated(0));                       // systemStatus operational
        put(d, 121, string("Stand-in"));                  // vendorName
        put(d, 120, unsigned(0));                         // vendorIdentifier
        put(d, 70, string("Stand-in BACnet device"));     // modelName
        put(d, 44, string("1.0"));                        // firmwareRevision
        put(d, 12, string("1.0"));                        // applicationSoftwareVersion
        put(d, 98, unsigned(1));                          // protocolVersion
        put(d, 139, unsigned(14));                        // protocolRevision
        put(d, 62, unsigned(480));                        // maxApduLengthAccepted
        put(d, 107, enumerated(3));                       // segmentationSupported: none
        put(d, 11, unsigned(3000));                       // apduTimeout
        put(d, 73, unsigned(3));                          // numberOfApduRetries
        int offset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        put(d, 119, signed(-offset));                     // utcOffset, minutes to add to local time
    }

    public BBacnetAddress getAddress() { return address; }
    public synchronized int getDeviceInstance() { return instance; }

    public boolean isOnline() { return online; }

    /** Offline, the device answers no request. */
    public void setOnline(boolean online) { this.online = online; }

    public synchronized int getTimeSyncCount() { return timeSyncCount; }

    /** The programChange requests the program objects took, in order ("program i: programChange c -> programState s"). */
    public synchronized List getProgramChanges() { return new ArrayList(programChanges); }
    private final List programChanges = new ArrayList();

    /** When the last UTC time synchronization came (millis), 0 if none. */
    public synchronized long getLastTimeSync() { return lastTimeSync; }

    // ------------------------------------------------------------------ objects

    private static int key(int type, int instance) { return BBacnetObjectIdentifier.make(type, instance).getId(); }

    private Obj newObj(int type, int inst, String name) {
        Obj o = new Obj();
        o.type = type;
        o.instance = inst;
        objects.put(new Integer(key(type, inst)), o);
        put(o, 75, oid(type, inst));
        put(o, 77, string(name));
        put(o, 79, enumerated(type));
        if (type != 8) {
            put(o, 111, bits(new boolean[4]));            // statusFlags
            put(o, 36, enumerated(0));                    // eventState normal
            put(o, 81, bool(false));                      // outOfService
        }
        if (type == 1 || type == 4 || type == 14) o.priorities = new byte[16][];
        if (type == 10) {
            o.file = new byte[0];
            put(o, 41, enumerated(0));                    // fileAccessMethod: stream
        }
        if (type == 16) {
            put(o, 90, enumerated(0));                    // programChange ready
            put(o, 92, enumerated(2));                    // programState running
        }
        return o;
    }

    private static void put(Obj o, int prop, byte[] v) { o.props.put(new Integer(prop), v); }

    private Obj obj(int type, int inst) {
        if (type == 8 && inst == BBacnetObjectIdentifier.MAX_INSTANCE) inst = instance;
        return (Obj) objects.get(new Integer(key(type, inst)));
    }

    private Obj need(int type, int inst) {
        Obj o = obj(type, inst);
        if (o == null) throw new IllegalArgumentException("no object " + type + ":" + inst + " in device " + instance);
        return o;
    }

    /**
     * Adds an object (replacing one of the same id) with its name and present value, given as
     * encode(Object) takes it (null: no present value). For a commandable object the value is its
     * relinquishDefault.
     */
    public synchronized BacnetController addObject(int type, int inst, String name, Object presentValue) {
        Obj o = newObj(type, inst, name);
        if (presentValue != null) {
            byte[] v = encode(presentValue);
            put(o, o.priorities != null ? 104 : 85, v);
        }
        return this;
    }

    /** Makes an object commandable (priority array) or not. */
    public synchronized void setCommandable(int type, int inst, boolean commandable) {
        Obj o = need(type, inst);
        if (commandable && o.priorities == null) {
            o.priorities = new byte[16][];
            byte[] pv = (byte[]) o.props.remove(new Integer(85));
            if (pv != null) put(o, 104, pv);
        } else if (!commandable && o.priorities != null) {
            put(o, 85, presentValue(o));
            o.props.remove(new Integer(104));
            o.priorities = null;
        }
    }

    public synchronized boolean hasObject(int type, int inst) { return obj(type, inst) != null; }

    /** The identifiers of all objects, the device object first. */
    public synchronized List getObjectIds() {
        List l = new ArrayList();
        for (Iterator it = objects.values().iterator(); it.hasNext();) {
            Obj o = (Obj) it.next();
            l.add(BBacnetObjectIdentifier.make(o.type, o.instance));
        }
        return l;
    }

    /** The property ids an object holds (presentValue and priorityArray included). */
    public synchronized int[] getPropertyIds(int type, int inst) {
        Obj o = need(type, inst);
        TreeMap m = new TreeMap(o.props);
        if (o.priorities != null) {
            m.put(new Integer(85), null);
            m.put(new Integer(87), null);
        }
        if (type == 8) {
            m.put(new Integer(56), null);
            m.put(new Integer(57), null);
            m.put(new Integer(76), null);
        }
        if (type == 10) m.put(new Integer(42), null);
        int[] r = new int[m.size()];
        int i = 0;
        for (Iterator it = m.keySet().iterator(); it.hasNext();) r[i++] = ((Integer) it.next()).intValue();
        return r;
    }

    /** Sets a property directly, as the device itself would (value as encode(Object) takes it). */
    public synchronized void setProperty(int type, int inst, int prop, Object value) {
        Obj o = need(type, inst);
        if (prop == 85 && o.priorities != null) prop = 104;
        put(o, prop, encode(value));
    }

    /** Sets the present value from inside the device (for a commandable object: relinquishDefault). */
    public void setPresentValue(int type, int inst, Object value) { setProperty(type, inst, 85, value); }

    /** A property as the device would answer it, decoded by decode(byte[]). */
    public synchronized Object getProperty(int type, int inst, int prop) throws BacnetException {
        return decode(read(type, inst, prop, -1));
    }

    public Object getPresentValue(int type, int inst) throws BacnetException { return getProperty(type, inst, 85); }

    /** The value held at a priority (1-16) of a commandable object, null when relinquished. */
    public synchronized Object getPriorityValue(int type, int inst, int priority) {
        Obj o = need(type, inst);
        if (o.priorities == null) return null;
        byte[] v = o.priorities[priority - 1];
        return v == null ? null : decode(v);
    }

    /** The bytes of a file object. */
    public synchronized byte[] getFileData(int inst) { return need(10, inst).file.clone(); }

    public synchronized void setFileData(int inst, byte[] data) { need(10, inst).file = data.clone(); }

    /**
     * Adds an object for every struct under root (searched depth first) that has int slots
     * "objectType" and "objectIdentifier" (not negative) and is not yet in the device: named by its
     * slot, with the present value its own writeToOutputStream(AsnOutputStream) encodes (if it has
     * one). Returns how many were added.
     */
    public int populateFrom(BComplex root) {
        int n = 0;
        Property[] props = root.getPropertiesArray();
        for (int i = 0; i < props.length; i++) {
            BValue v = root.get(props[i]);
            if (!(v instanceof BComplex)) continue;
            BComplex c = (BComplex) v;
            Property t = c.getProperty("objectType"), id = c.getProperty("objectIdentifier");
            if (t != null && id != null) {
                int type = c.getInt(t), inst = c.getInt(id);
                if (inst < 0) continue;
                synchronized (this) {
                    if (obj(type, inst) != null) continue;
                }
                addObject(type, inst, props[i].getName(), encodedValueOf(c));
                n++;
            } else {
                n += populateFrom(c);
            }
        }
        return n;
    }

    private static byte[] encodedValueOf(BComplex c) {
        try {
            Method m = c.getClass().getMethod("writeToOutputStream", new Class[] { AsnOutputStream.class });
            AsnOutputStream out = new AsnOutputStream();
            m.invoke(c, new Object[] { out });
            byte[] b = out.toByteArray();
            return b.length == 0 ? null : b;
        } catch (Exception e) {
            return null;
        }
    }

    // ------------------------------------------------------------------ values

    /**
     * Encodes a value: byte[] as it is, Float/Double as Real, Integer as Enumerated, Long as
     * Unsigned, Boolean as Enumerated 0/1 (a binary value), String as CharacterString, and the
     * BACnet date, time, object identifier, bit string and octet string types as themselves.
     */
    public static byte[] encode(Object v) {
        if (v instanceof byte[]) return (byte[]) v;
        AsnOutputStream out = new AsnOutputStream();
        if (v instanceof Float || v instanceof Double) out.writeReal(((Number) v).doubleValue());
        else if (v instanceof Integer) out.writeEnumerated(((Integer) v).intValue());
        else if (v instanceof Long) out.writeUnsigned(((Long) v).longValue());
        else if (v instanceof Boolean) out.writeEnumerated(((Boolean) v).booleanValue() ? 1 : 0);
        else if (v instanceof String) out.writeCharacterString((String) v);
        else if (v instanceof BBacnetDate) out.writeDate((BBacnetDate) v);
        else if (v instanceof BBacnetTime) out.writeTime((BBacnetTime) v);
        else if (v instanceof BBacnetObjectIdentifier) out.writeObjectIdentifier((BBacnetObjectIdentifier) v);
        else if (v instanceof BBacnetBitString) out.writeBitString((BBacnetBitString) v);
        else if (v instanceof BBacnetOctetString) out.writeOctetString((BBacnetOctetString) v);
        else if (v == null) out.writeNull();
        else throw new IllegalArgumentException("cannot encode " + v.getClass().getName());
        return out.toByteArray();
    }

    /**
     * Decodes the first value: Null null, Boolean, Unsigned Long, Signed Integer, Real Float,
     * Double, Enumerated Integer, CharacterString String, and the BACnet types as themselves.
     * More than one value (a whole array) gives a List of them.
     */
    public static Object decode(byte[] b) {
        AsnInputStream in = AsnInputStream.make(b);
        List l = new ArrayList();
        try {
            while (in.hasMore()) {
                switch (in.peekApplicationTag()) {
                    case 0: in.readNull(); l.add(null); break;
                    case 1: l.add(Boolean.valueOf(in.readBoolean())); break;
                    case 2: l.add(new Long(in.readUnsigned().getLong())); break;
                    case 3: l.add(new Integer(in.readSignedInteger())); break;
                    case 4: l.add(new Float(in.readReal())); break;
                    case 5: l.add(new Double(in.readDouble())); break;
                    case 6: l.add(in.readOctetString()); break;
                    case 7: l.add(in.readCharacterString()); break;
                    case 8: l.add(in.readBitString()); break;
                    case 9: l.add(new Integer(in.readEnumerated())); break;
                    case 10: l.add(in.readDate()); break;
                    case 11: l.add(in.readTime()); break;
                    case 12: l.add(in.readObjectIdentifier()); break;
                    default: throw new AsnException("unknown tag");
                }
            }
        } catch (AsnException e) {
            throw new IllegalArgumentException("not BACnet encoded: " + e.getMessage());
        }
        return l.size() == 1 ? l.get(0) : l;
    }

    private static byte[] enumerated(int v) { return encode(new Integer(v)); }
    private static byte[] unsigned(long v) { return encode(new Long(v)); }
    private static byte[] string(String v) { return encode(v); }
    private static byte[] bits(boolean[] v) { return encode(BBacnetBitString.make(v)); }
    private static byte[] oid(int type, int inst) { return encode(BBacnetObjectIdentifier.make(type, inst)); }

    private static byte[] signed(int v) {
        AsnOutputStream out = new AsnOutputStream();
        out.writeSignedInteger(v);
        return out.toByteArray();
    }

    private static byte[] bool(boolean v) {
        AsnOutputStream out = new AsnOutputStream();
        out.writeBoolean(v);
        return out.toByteArray();
    }

    private static boolean isNull(byte[] v) { return v.length == 1 && v[0] == 0; }

    private static int firstEnumerated(byte[] v) throws BacnetException {
        try {
            return AsnInputStream.make(v).readEnumerated();
        } catch (AsnException e) {
            throw new BacnetException("invalid-data-type");
        }
    }

    private static void check(byte[] v) throws BacnetException {
        if (v == null || v.length == 0) throw new BacnetException("invalid-data-type");
        AsnInputStream in = AsnInputStream.make(v);
        try {
            while (in.hasMore()) in.skipValue();
        } catch (AsnException e) {
            throw new BacnetException("invalid-data-type");
        }
    }

    private static byte[] presentValue(Obj o) {
        for (int i = 0; i < 16; i++) if (o.priorities[i] != null) return o.priorities[i];
        byte[] rd = (byte[]) o.props.get(new Integer(104));
        return rd != null ? rd : new byte[] { 0 };
    }

    // ------------------------------------------------------------------ services

    /** ReadProperty (arrayIndex -1: the whole property). */
    synchronized byte[] read(int type, int inst, int prop, int index) throws BacnetException {
        Obj o = obj(type, inst);
        if (o == null) throw new BacnetException("unknown-object " + type + ":" + inst);
        byte[] v;
        if (o.priorities != null && prop == 85) v = presentValue(o);
        else if (o.priorities != null && prop == 87) {
            if (index == 0) return unsigned(16);
            if (index > 16) throw new BacnetException("invalid-array-index");
            if (index > 0) return o.priorities[index - 1] == null ? new byte[] { 0 } : o.priorities[index - 1];
            AsnOutputStream out = new AsnOutputStream();
            for (int i = 0; i < 16; i++) {
                if (o.priorities[i] == null) out.writeNull();
                else out.write(o.priorities[i], 0, o.priorities[i].length);
            }
            return out.toByteArray();
        } else if (type == 8 && prop == 76) {
            if (index == 0) return unsigned(objects.size());
            Obj[] all = (Obj[]) objects.values().toArray(new Obj[objects.size()]);
            if (index > all.length) throw new BacnetException("invalid-array-index");
            if (index > 0) return oid(all[index - 1].type, all[index - 1].instance);
            AsnOutputStream out = new AsnOutputStream();
            for (int i = 0; i < all.length; i++) out.writeObjectIdentifier(all[i].type, all[i].instance);
            return out.toByteArray();
        } else if (type == 8 && (prop == 56 || prop == 57)) {
            int utcOffset = ((Integer) decode((byte[]) o.props.get(new Integer(119)))).intValue();
            BAbsTime local = BAbsTime.make(System.currentTimeMillis() - utcOffset * 60000L
                - TimeZone.getDefault().getOffset(System.currentTimeMillis()));
            v = encode(prop == 56 ? (Object) BBacnetDate.make(local) : BBacnetTime.make(local));
        } else if (type == 10 && prop == 42) v = unsigned(o.file.length);
        else v = (byte[]) o.props.get(new Integer(prop));
        if (v == null) throw new BacnetException("unknown-property " + prop);
        if (index != -1) throw new BacnetException("property-is-not-an-array");
        return v;
    }

    /** WriteProperty (arrayIndex -1: the whole property; priority 1-16, 0 or less: 16). */
    synchronized void write(int type, int inst, int prop, int index, byte[] value, int priority) throws BacnetException {
        Obj o = obj(type, inst);
        if (o == null) throw new BacnetException("unknown-object " + type + ":" + inst);
        check(value);
        if (priority <= 0) priority = 16;
        if (priority > 16) throw new BacnetException("parameter-out-of-range");
        // A write to priorityArray[n] is taken as a presentValue write at priority n. In BACnet,
        // priorityArray is read-only, and commanding goes through presentValue.
        if (prop == 87 && o.priorities != null) {
            if (index < 1 || index > 16) throw new BacnetException("write-access-denied");
            priority = index;
            prop = 85;
            index = -1;
        }
        if (index != -1) throw new BacnetException("property-is-not-an-array");
        if (prop == 79 || prop == 76 || prop == 87 || prop == 42 || prop == 112 || (prop == 75 && type != 8))
            throw new BacnetException("write-access-denied");
        if (prop == 85) {
            if (o.priorities != null) {
                o.priorities[priority - 1] = isNull(value) ? null : value;
                return;
            }
            if (isNull(value)) throw new BacnetException("invalid-data-type");
        }
        if (prop == 75) {
            BBacnetObjectIdentifier id;
            try {
                id = AsnInputStream.make(value).readObjectIdentifier();
            } catch (AsnException e) {
                throw new BacnetException("invalid-data-type");
            }
            if (id.getObjectType() != 8) throw new BacnetException("value-out-of-range");
            objects.remove(new Integer(key(8, instance)));
            instance = o.instance = id.getInstanceNumber();
            objects.put(new Integer(key(8, instance)), o);
        }
        if (type == 16 && prop == 90) {
            int change = firstEnumerated(value);
            // The state is set at once, whereas a real program object may pass through loading or
            // unloading first. Any other change value, including ready 0, gives running 2.
            int state = change == 5 ? 0 : change == 3 ? 4 : 2;
            put(o, 92, enumerated(state));
            put(o, 90, enumerated(0));
            programChanges.add("program " + inst + ": programChange " + change + " -> programState " + state);
            return;
        }
        put(o, prop, value);
    }

    /**
     * Replies are never limited by maxApduLengthAccepted 480 or by segmentation here. A real
     * device without segmentation aborts a reply too big for one APDU.
     */
    synchronized Vector readMultiple(Vector specs) throws BacnetException {
        Vector results = new Vector();
        for (int i = 0; i < specs.size(); i++) {
            NReadAccessSpec spec = (NReadAccessSpec) specs.get(i);
            BBacnetObjectIdentifier id = spec.getObjectId();
            Vector refs = spec.getListOfPropertyReferences();
            Vector list = new Vector();
            for (int j = 0; j < refs.size(); j++) {
                NBacnetPropertyReference ref = (NBacnetPropertyReference) refs.get(j);
                try {
                    byte[] v = read(id.getObjectType(), id.getInstanceNumber(), ref.getPropertyId(), ref.getPropertyArrayIndex());
                    list.add(new NReadPropertyResult(ref.getPropertyId(), ref.getPropertyArrayIndex(), v, null));
                } catch (BacnetException e) {
                    list.add(new NReadPropertyResult(ref.getPropertyId(), ref.getPropertyArrayIndex(), null, e.getMessage()));
                }
            }
            results.add(new NReadAccessResult(id, list));
        }
        return results;
    }

    /** Writes in order and stops at the first failure, as the service does. */
    synchronized void writeMultiple(Vector specs) throws BacnetException {
        for (int i = 0; i < specs.size(); i++) {
            NWriteAccessSpec spec = (NWriteAccessSpec) specs.get(i);
            BBacnetObjectIdentifier id = spec.getObjectId();
            Vector values = spec.getListOfProperties();
            for (int j = 0; j < values.size(); j++) {
                NBacnetPropertyValue pv = (NBacnetPropertyValue) values.get(j);
                write(id.getObjectType(), id.getInstanceNumber(), pv.getPropertyId(), pv.getPropertyArrayIndex(),
                    pv.getPropertyValue(), pv.getPriority());
            }
        }
    }

    /** AtomicWriteFile, stream access; start -1 appends. */
    synchronized void writeFile(BBacnetObjectIdentifier id, int start, byte[] data) throws BacnetException {
        Obj o = obj(id.getObjectType(), id.getInstanceNumber());
        if (o == null || o.file == null) throw new BacnetException("unknown-object " + id);
        if (start == -1) start = o.file.length;
        if (start < 0 || start > o.file.length) throw new BacnetException("invalid-file-start-position");
        byte[] f = new byte[Math.max(o.file.length, start + data.length)];
        System.arraycopy(o.file, 0, f, 0, o.file.length);
        System.arraycopy(data, 0, f, start, data.length);
        o.file = f;
    }

    /** AtomicReadFile, stream access. */
    synchronized FileData readFile(BBacnetObjectIdentifier id, int start, int count) throws BacnetException {
        Obj o = obj(id.getObjectType(), id.getInstanceNumber());
        if (o == null || o.file == null) throw new BacnetException("unknown-object " + id);
        if (start < 0 || start > o.file.length || count < 0) throw new BacnetException("invalid-file-start-position");
        int end = Math.min(o.file.length, start + count);
        byte[] b = new byte[end - start];
        System.arraycopy(o.file, start, b, 0, b.length);
        return new FileData(b, end == o.file.length);
    }

    synchronized void timeSync() {
        timeSyncCount++;
        lastTimeSync = System.currentTimeMillis();
    }

    public String toString() { return "BACnet device " + instance + " at " + address.encodeToString(); }
}
