/* Stand-in for the LON controllers themselves (not a framework class): one in-memory node per LON device, for the start program and tests. */
package com.tridium.lonworks.util;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.baja.lonworks.BLonComponent;
import javax.baja.lonworks.BLonDevice;
import javax.baja.lonworks.LonException;
import javax.baja.lonworks.enums.BLonNodeState;
import javax.baja.lonworks.londata.BLonBoolean;
import javax.baja.lonworks.londata.BLonByteArray;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.BLonInteger;
import javax.baja.lonworks.londata.BLonPrimitive;
import javax.baja.lonworks.londata.BLonString;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;

/**
 * The controller of one LON device: it holds a value for every field of every NV/NCI, answers
 * doForceRead with what it holds and takes doForceWrite. It starts with the station copy's values
 * (the LNML defaults right after import). A controller set offline answers nothing: reads and
 * writes throw LonException, checkState fails and ping marks the device down. Writing
 * nviNodeRequest.objectRequest = rqManualCtrl / rqNormal sets / clears nvoNodeStatus.manualControl.
 */
public final class LonController
{
  private static final Map<BLonDevice, LonController> nodes = new IdentityHashMap<BLonDevice, LonController>();

  /** The controller of the device, made on first use from the device's current NV/NCI values. */
  public static LonController of(BLonDevice device)
  {
    synchronized (nodes)
    {
      LonController c = nodes.get(device);
      if (c == null)
      {
        c = new LonController(device);
        nodes.put(device, c);
        BLonComponent[] comps = device.getChildren(BLonComponent.class);
        for (int i = 0; i < comps.length; i++) c.seed(comps[i]);
      }
      return c;
    }
  }

  private LonController(BLonDevice device) { this.device = device; }

  //////////////////////////////////////////////////////////////// state

  public synchronized boolean isOnline() { return online; }

  /** Takes the controller off / on the network; the device's status follows (it is pinged). */
  public void setOnline(boolean v)
  {
    synchronized (this) { online = v; }
    try { device.doPing(); } catch (RuntimeException e) {}
  }

  public synchronized BLonNodeState getNodeState() { return state; }
  public synchronized void setNodeState(BLonNodeState s) { state = s; }

  /** nvoNodeStatus.manualControl, as the project reads it. */
  public boolean isManualMode()
  {
    BLonPrimitive v = get("nvoNodeStatus", "manualControl");
    return v != null && v.getDataAsBoolean();
  }

  //////////////////////////////////////////////////////////////// values

  public synchronized String[] getNames() { return values.keySet().toArray(new String[0]); }

  public synchronized String[] getFieldNames(String nv)
  {
    Map<String, BLonPrimitive> m = values.get(nv);
    return m == null ? new String[0] : m.keySet().toArray(new String[0]);
  }

  /** The value the controller holds for nv.field, or null. */
  public synchronized BLonPrimitive get(String nv, String field)
  {
    Map<String, BLonPrimitive> m = values.get(nv);
    return m == null ? null : m.get(field);
  }

  public float getFloat(String nv, String field) { return toFloat(get(nv, field)); }

  /**
   * Sets nv.field in the controller (not in the station). value is a BLonPrimitive, or a Number,
   * Boolean or String (an enum tag, or a number for an enum field) made into the field's kind.
   */
  public synchronized void set(String nv, String field, Object value)
  {
    put(nv, field, convert(get(nv, field), value));
    afterWrite(nv);
  }

  //////////////////////////////////////////////////////////////// driver side

  /** Fills the station copy of c from the controller. */
  public void read(BLonComponent c)
  {
    check(c);
    Property[] ps = c.getPropertiesArray();
    for (int i = 0; i < ps.length; i++)
    {
      BValue sv = c.get(ps[i]);
      if (!(sv instanceof BLonPrimitive)) continue;
      BLonPrimitive v;
      synchronized (this)
      {
        v = get(c.getName(), ps[i].getName());
        if (v == null || v.getClass() != sv.getClass()) { put(c.getName(), ps[i].getName(), (BLonPrimitive)sv); continue; }
      }
      if (v instanceof BLonEnum)
      {
        BEnum e = ((BLonEnum)sv).getRange().get(((BLonEnum)v).getEnum().getOrdinal(), false);
        if (e != null) v = BLonEnum.make(e);
      }
      if (!v.equals(sv)) c.set(ps[i], v, javax.baja.lonworks.BLonNetwork.lonNoWrite);
    }
  }

  /** Takes every field of c's station copy. */
  public void write(BLonComponent c)
  {
    check(c);
    Property[] ps = c.getPropertiesArray();
    synchronized (this)
    {
      for (int i = 0; i < ps.length; i++)
        if (c.get(ps[i]) instanceof BLonPrimitive) put(c.getName(), ps[i].getName(), (BLonPrimitive)c.get(ps[i]));
      afterWrite(c.getName());
    }
  }

  /** Takes one field. */
  public synchronized void writeField(String nv, String field, BLonPrimitive v)
  {
    if (!online) throw offline();
    put(nv, field, v);
    afterWrite(nv);
  }

  /** Adds the fields of c the controller does not hold yet (import, first contact). */
  public synchronized void seed(BLonComponent c)
  {
    Property[] ps = c.getPropertiesArray();
    for (int i = 0; i < ps.length; i++)
      if (c.get(ps[i]) instanceof BLonPrimitive && get(c.getName(), ps[i].getName()) == null)
        put(c.getName(), ps[i].getName(), (BLonPrimitive)c.get(ps[i]));
  }

  private void check(BLonComponent c)
  {
    if (!isOnline()) throw offline();
    if (c.getName() == null) throw new LonException("Unnamed LON component");
  }

  private LonException offline()
  {
    return new LonException("Device " + device.getName() + " does not respond");
  }

  private void put(String nv, String field, BLonPrimitive v)
  {
    Map<String, BLonPrimitive> m = values.get(nv);
    if (m == null) values.put(nv, m = new LinkedHashMap<String, BLonPrimitive>());
    m.put(field, v);
  }

  /** Node requests: manual control on / off. */
  private void afterWrite(String nv)
  {
    // the clock set through nviTimeSet is what nvoTime reports (the stand-in's clock does not run)
    if ("nviTimeSet".equals(nv) && values.get(nv) != null && values.get("nvoTime") != null)
      for (String f : values.get(nv).keySet()) if (values.get("nvoTime").containsKey(f)) put("nvoTime", f, get(nv, f));
    if (!"nviNodeRequest".equals(nv)) return;
    BLonPrimitive rq = get(nv, "objectRequest");
    if (!(rq instanceof BLonEnum)) return;
    String tag = ((BLonEnum)rq).getEnum().getTag();
    if ("rqManualCtrl".equals(tag)) put("nvoNodeStatus", "manualControl", BLonBoolean.TRUE);
    else if ("rqNormal".equals(tag)) put("nvoNodeStatus", "manualControl", BLonBoolean.FALSE);
  }

  private static float toFloat(BLonPrimitive v)
  {
    if (v instanceof BLonFloat) return ((BLonFloat)v).getFloat();
    if (v instanceof BLonInteger) return ((BLonInteger)v).getInt();
    if (v instanceof BLonEnum) return ((BLonEnum)v).getEnum().getOrdinal();
    if (v instanceof BLonBoolean) return ((BLonBoolean)v).getBoolean() ? 1 : 0;
    return Float.NaN;
  }

  private static BLonPrimitive convert(BLonPrimitive old, Object value)
  {
    if (value instanceof BLonPrimitive) return (BLonPrimitive)value;
    if (old instanceof BLonEnum)
    {
      BEnumRange r = ((BLonEnum)old).getRange();
      BEnum e = value instanceof Number ? r.get(((Number)value).intValue(), false) : r.get(String.valueOf(value));
      return BLonEnum.make(e);
    }
    if (old instanceof BLonBoolean || old == null && value instanceof Boolean) return BLonBoolean.make(num(value) != 0);
    if (old instanceof BLonInteger) return BLonInteger.make((int)num(value));
    if (old instanceof BLonString || old == null && value instanceof String) return BLonString.make(String.valueOf(value));
    if (old instanceof BLonByteArray) return BLonByteArray.make((byte[])value);
    return BLonFloat.make((float)num(value));
  }

  private static double num(Object v)
  {
    if (v instanceof Boolean) return ((Boolean)v).booleanValue() ? 1 : 0;
    if (v instanceof Number) return ((Number)v).doubleValue();
    return Double.parseDouble(String.valueOf(v).trim());
  }

  private final BLonDevice device;
  private final Map<String, Map<String, BLonPrimitive>> values = new LinkedHashMap<String, Map<String, BLonPrimitive>>();
  private boolean online = true;
  private BLonNodeState state = BLonNodeState.configOnline;
}
