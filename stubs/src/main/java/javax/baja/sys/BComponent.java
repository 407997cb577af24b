/* Stand-in for the Niagara framework (javax.baja.sys.BComponent), written from this project's callers. */
package javax.baja.sys;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.baja.agent.AgentList;
import javax.baja.agent.BPxView;
import javax.baja.agent.PxViewAgentInfo;
import javax.baja.naming.BOrd;

/**
 * A complex with dynamic slots, actions, topics, callbacks, subscription and a place in a
 * component space. A tree is running once its root is started (Sys.startStation).
 */
public class BComponent extends BComplex
{
  public static Action newAction(int flags, BValue paramDefault, BFacets facets) { return new BAction(null, flags, paramDefault, facets, true); }
  public static Action newAction(int flags, BFacets facets) { return newAction(flags, null, facets); }
  public static Action newAction(int flags) { return newAction(flags, null, null); }
  public static Topic newTopic(int flags, BFacets facets) { return new Topic(null, flags, null, facets, true); }
  public static Topic newTopic(int flags) { return newTopic(flags, null); }

  BComponentSpace space;
  String handle;
  boolean running;
  private final List<Subscriber> subscribers = new ArrayList<Subscriber>();
  private final List<Knob> knobs = new ArrayList<Knob>();
  private long leaseUntil;

  public BComponent() {}

  //////////////////////////////////////////////////////////////// dynamic slots

  public Property add(String name, BValue value) { return add(name, value, 0, null, null); }
  public Property add(String name, BValue value, int flags) { return add(name, value, flags, null, null); }
  public Property add(String name, BValue value, int flags, Context cx) { return add(name, value, flags, null, cx); }
  public Property add(String name, BValue value, int flags, BFacets facets) { return add(name, value, flags, facets, null); }

  public Property add(String name, BValue value, int flags, BFacets facets, Context cx)
  {
    if (value == null) throw new NullPointerException("value");
    name = uniqueName(name, value);
    checkAdd(name, value, flags, facets, cx);
    if (entry(name) != null) throw new DuplicateSlotException(name);
    if (value instanceof BComplex && ((BComplex)value).parent != null)
      throw new IllegalStateException("Value already parented: " + ((BComplex)value).getName());
    if (value instanceof BComponent && !isChildLegal((BComponent)value))
      throw new IllegalChildException(name);
    if (value instanceof BComponent && !((BComponent)value).isParentLegal(this))
      throw new IllegalChildException(name);
    Property p = new Property(name, flags, value, facets, false);
    p.declaringType = getType();
    addEntry(p, value);
    if (value instanceof BComplex)
    {
      ((BComplex)value).parent = this;
      ((BComplex)value).propInParent = p;
    }
    if (value instanceof BComponent) childParented((BComponent)value);
    if (value instanceof BLink && running) ((BLink)value).activate();
    try { added(p, cx); } catch (RuntimeException e) { callbackFailed("added", e); }
    notify(BComponentEvent.PROPERTY_ADDED, p, value, cx);
    return p;
  }

  private String uniqueName(String name, BValue value)
  {
    if (name != null && !name.endsWith("?"))
    {
      if (!SlotNames.isValid(name)) throw new IllegalNameException(name);
      return name;
    }
    String base = name != null ? name.substring(0, name.length() - 1) : value.getType().getTypeName();
    if (name == null && base.length() > 0) base = Character.toLowerCase(base.charAt(0)) + base.substring(1);
    if (entry(base) == null) return base;
    for (int i = 1; ; i++) if (entry(base + i) == null) return base + i;
  }

  /** A component newly held by this one joins this one's space and, when running, starts. */
  void childParented(BComponent child)
  {
    if (space != null) space.mount(child);
    if (running) child.startTree();
  }

  public void remove(String name) { remove(name, null); }
  public void remove(String name, Context cx)
  {
    Entry e = entry(name);
    if (e == null || !(e.slot instanceof Property)) throw new NoSuchSlotException(name);
    remove((Property)e.slot, cx);
  }
  public void remove(Property prop) { remove(prop, null); }

  public void remove(Property prop, Context cx)
  {
    Entry e = entry(prop);
    if (e.slot.frozen) throw new IllegalArgumentException("Cannot remove frozen slot " + prop.getName());
    BValue old = e.value;
    if (old instanceof BComponent)
    {
      BComponent c = (BComponent)old;
      if (c.running) c.stopTree();
      if (c.space != null) c.space.unmount(c);
    }
    if (old instanceof BLink) ((BLink)old).deactivate();
    removeEntry(e);
    if (old instanceof BComplex)
    {
      ((BComplex)old).parent = null;
      ((BComplex)old).propInParent = null;
    }
    try { removed((Property)e.slot, old, cx); } catch (RuntimeException ex) { callbackFailed("removed", ex); }
    notify(BComponentEvent.PROPERTY_REMOVED, e.slot, old, cx);
  }

  public void remove(BComplex child)
  {
    if (child.parent != this) throw new IllegalArgumentException("Not a child: " + child);
    remove(child.propInParent, null);
  }

  public void rename(Property prop, String newName) { rename(prop, newName, null); }

  public void rename(Property prop, String newName, Context cx)
  {
    Entry e = entry(prop);
    if (e.slot.frozen) throw new IllegalArgumentException("Cannot rename frozen slot " + prop.getName());
    if (!SlotNames.isValid(newName)) throw new IllegalNameException(newName);
    if (entry(newName) != null) throw new DuplicateSlotException(newName);
    renameEntry(e, newName);
    notify(BComponentEvent.PROPERTY_RENAMED, e.slot, e.value, cx);
  }

  public void reorderToTop(Property prop) { reorderToTop(prop, null); }
  public void reorderToTop(Property prop, Context cx)
  {
    Entry e = entry(prop);
    ArrayList<Entry> es = entries();
    int first = 0;
    while (first < es.size() && es.get(first).slot.frozen) first++;
    es.remove(e);
    es.add(Math.min(first, es.size()), e);
    notify(BComponentEvent.PROPERTY_REORDERED, e.slot, e.value, cx);
  }

  //////////////////////////////////////////////////////////////// children

  public boolean isChildLegal(BComponent child) { return true; }
  public boolean isParentLegal(BComponent parent) { return true; }

  //////////////////////////////////////////////////////////////// actions and topics

  public BValue invoke(Action action, BValue arg) { return invoke(action, arg, null); }

  /**
   * Calls this component's doXxx method for the action named xxx (with or without argument and Context).
   * A LocalizableRuntimeException of the action reaches the invoker as is; any other failure comes back
   * as an ActionInvokeException with the action's message and the original as its cause.
   */
  public BValue invoke(Action action, BValue arg, Context cx)
  {
    Entry e = entry(action);
    if (!(e.slot instanceof Action)) throw new NoSuchSlotException(action.getName() + " is not an action");
    String n = e.slot.getName();
    String mname = "do" + Character.toUpperCase(n.charAt(0)) + n.substring(1);
    Method m = findDoMethod(mname, arg);
    if (m == null) throw new ActionInvokeException("No method " + mname + " on " + getType());
    Class[] ps = m.getParameterTypes();
    Object[] args = new Object[ps.length];
    if (ps.length == 1) args[0] = Context.class.isAssignableFrom(ps[0]) ? (Object)cx : arg;
    if (ps.length == 2) { args[0] = arg; args[1] = cx; }
    try
    {
      Object r = m.invoke(this, args);
      return r instanceof BValue ? (BValue)r : null;
    }
    catch (InvocationTargetException ex)
    {
      Throwable t = ex.getCause();
      if (t instanceof LocalizableRuntimeException) throw (LocalizableRuntimeException)t;
      if (t instanceof Error) throw (Error)t;
      throw new ActionInvokeException(t.getMessage(), t);
    }
    catch (IllegalAccessException ex) { throw new ActionInvokeException(ex); }
  }

  private Method findDoMethod(String mname, BValue arg)
  {
    Method best = null;
    int bestScore = -1;
    for (Class c = getClass(); c != null; c = c.getSuperclass())
    {
      Method[] ms = c.getDeclaredMethods();
      for (int i = 0; i < ms.length; i++)
      {
        if (!ms[i].getName().equals(mname)) continue;
        Class[] ps = ms[i].getParameterTypes();
        int score;
        if (ps.length == 0) score = 1;
        else if (ps.length == 1 && Context.class.isAssignableFrom(ps[0])) score = 2;
        else if (ps.length == 1 && (arg == null || ps[0].isInstance(arg))) score = 3;
        else if (ps.length == 2 && Context.class.isAssignableFrom(ps[1]) && (arg == null || ps[0].isInstance(arg))) score = 4;
        else continue;
        if (score > bestScore) { best = ms[i]; bestScore = score; }
      }
      if (best != null) break;
    }
    if (best != null) best.setAccessible(true);
    return best;
  }

  public void fire(Topic topic, BValue event) { fire(topic, event, null); }

  /** Fires the topic to this component's subscribers as a TOPIC_FIRED event. */
  public void fire(Topic topic, BValue event, Context cx)
  {
    Entry e = entry(topic);
    notify(BComponentEvent.TOPIC_FIRED, e.slot, event, cx);
    propagate(e.slot, event);
  }

  //////////////////////////////////////////////////////////////// callbacks

  public void changed(Property property, Context context) {}
  public void added(Property property, Context context) {}
  public void removed(Property property, BValue oldValue, Context context) {}
  public void checkAdd(String name, BValue value, int flags, BFacets facets, Context context) {}
  public void started() throws Exception {}
  public void stopped() throws Exception {}
  public void descendantsStarted() throws Exception {}
  public void stationStarted() throws Exception {}
  public void knobAdded(Knob knob, Context context) {}
  public void knobRemoved(Knob knob, Context context) {}
  public void subscribed() {}
  public void unsubscribed() {}

  void propertyChanged(Property prop, Context cx)
  {
    try { changed(prop, cx); } catch (RuntimeException e) { callbackFailed("changed", e); }
    notify(BComponentEvent.PROPERTY_CHANGED, prop, get(prop), cx);
    propagate(prop, get(prop));
  }

  private void callbackFailed(String what, Throwable e)
  {
    if (e instanceof RuntimeException && !running) throw (RuntimeException)e;
    System.out.println("ERROR [" + getName() + "." + what + "] " + e);
  }

  //////////////////////////////////////////////////////////////// running

  public boolean isRunning() { return running; }

  /** Starts this tree: started() top down, then descendantsStarted() bottom up. */
  void startTree()
  {
    startAll();
    descendantsAll();
  }

  private void startAll()
  {
    running = true;
    try { started(); } catch (Throwable e) { callbackFailed("started", e); }
    BComponent[] kids = getChildComponents();
    BLink[] links = getLinks();
    for (int i = 0; i < links.length; i++) links[i].activate();
    for (int i = 0; i < kids.length; i++) if (!kids[i].running) kids[i].startAll();
  }

  private void descendantsAll()
  {
    BComponent[] kids = getChildComponents();
    for (int i = 0; i < kids.length; i++) kids[i].descendantsAll();
    try { descendantsStarted(); } catch (Throwable e) { callbackFailed("descendantsStarted", e); }
  }

  void stopTree()
  {
    BComponent[] kids = getChildComponents();
    for (int i = 0; i < kids.length; i++) if (kids[i].running) kids[i].stopTree();
    BLink[] links = getLinks();
    for (int i = 0; i < links.length; i++) links[i].deactivate();
    try { stopped(); } catch (Throwable e) { callbackFailed("stopped", e); }
    running = false;
  }

  //////////////////////////////////////////////////////////////// subscription

  public boolean isSubscribed()
  {
    synchronized (subscribers) { return !subscribers.isEmpty() || leaseUntil > System.currentTimeMillis(); }
  }

  void addSubscriber(Subscriber s)
  {
    boolean first;
    synchronized (subscribers)
    {
      if (subscribers.contains(s)) return;
      first = !isSubscribed();
      subscribers.add(s);
    }
    if (first) subscribed();
  }

  void removeSubscriber(Subscriber s)
  {
    boolean last;
    synchronized (subscribers)
    {
      if (!subscribers.remove(s)) return;
      last = !isSubscribed();
    }
    if (last) unsubscribed();
  }

  /** Keeps this component subscribed for a minute. */
  public void lease() { lease(0, 60000L); }
  public void lease(int depth) { lease(depth, 60000L); }

  public void lease(int depth, long millis)
  {
    boolean first = !isSubscribed();
    leaseUntil = Math.max(leaseUntil, System.currentTimeMillis() + millis);
    if (first) subscribed();
    if (depth > 0)
    {
      BComponent[] kids = getChildComponents();
      for (int i = 0; i < kids.length; i++) kids[i].lease(depth - 1, millis);
    }
  }

  public static void lease(BComponent[] comps, int depth)
  {
    for (int i = 0; i < comps.length; i++) comps[i].lease(depth);
  }

  void notify(int id, Slot slot, BValue value, Context cx)
  {
    Subscriber[] subs;
    synchronized (subscribers)
    {
      if (subscribers.isEmpty()) return;
      subs = subscribers.toArray(new Subscriber[subscribers.size()]);
    }
    BComponentEvent ev = new BComponentEvent(id, this, slot, value, cx);
    for (int i = 0; i < subs.length; i++)
    {
      try { subs[i].event(ev); }
      catch (RuntimeException e) { System.out.println("ERROR [subscriber] " + e); }
    }
  }

  //////////////////////////////////////////////////////////////// space and ords

  /** Removes every dynamic property. */
  public void removeAll()
  {
    Property[] ps = getDynamicPropertiesArray();
    for (int i = 0; i < ps.length; i++) remove(ps[i], null);
  }

  /** Tells every component of this running tree that the station has started. */
  void stationStartedTree()
  {
    try { stationStarted(); } catch (Throwable e) { callbackFailed("stationStarted", e); }
    BComponent[] kids = getChildComponents();
    for (int i = 0; i < kids.length; i++) kids[i].stationStartedTree();
  }

  public BComponentSpace getComponentSpace() { return space; }

  /** "h:<handle>" when mounted, else the slot path ord. */
  public BOrd getHandleOrd()
  {
    if (handle == null) return getSlotPathOrd();
    return BOrd.make("h:" + handle);
  }

  public BOrd getSlotPathOrd() { return BOrd.make("slot:" + getSlotPath().getBody()); }
  public BOrd getNavOrd() { return BOrd.make(space != null ? "station:|slot:" + getSlotPath().getBody() : "slot:" + getSlotPath().getBody()); }
  public BOrd getOrdInSession() { return getNavOrd(); }


  //////////////////////////////////////////////////////////////// links and knobs

  /** The agents of this component's type, after the px views held in its slots (the first is the default view). */
  public AgentList getAgents(Context cx)
  {
    AgentList list = super.getAgents(cx);
    Property[] ps = getPropertiesArray();
    int at = 0;
    for (int i = 0; i < ps.length; i++)
      if (get(ps[i]) instanceof BPxView) list.add(at++, new PxViewAgentInfo(this, ps[i]));
    return list;
  }

  public BLink[] getLinks() { return getChildren(BLink.class); }

  /** The links feeding the target slot. */
  public BLink[] getLinks(Slot slot)
  {
    BLink[] all = getLinks();
    ArrayList<BLink> out = new ArrayList<BLink>();
    for (int i = 0; i < all.length; i++) if (slot != null && all[i].getTargetSlotName().equals(slot.getName())) out.add(all[i]);
    return out.toArray(new BLink[out.size()]);
  }

  public Knob[] getKnobs()
  {
    synchronized (knobs) { return knobs.toArray(new Knob[knobs.size()]); }
  }

  /** The knobs of links fed by the source slot. */
  public Knob[] getKnobs(Slot slot)
  {
    ArrayList<Knob> out = new ArrayList<Knob>();
    Knob[] all = getKnobs();
    for (int i = 0; i < all.length; i++) if (slot != null && all[i].getSourceSlotName().equals(slot.getName())) out.add(all[i]);
    return out.toArray(new Knob[out.size()]);
  }

  void addKnob(Knob k)
  {
    synchronized (knobs) { knobs.add(k); }
    try { knobAdded(k, null); } catch (RuntimeException e) { callbackFailed("knobAdded", e); }
  }

  void removeKnob(Knob k)
  {
    synchronized (knobs) { if (!knobs.remove(k)) return; }
    try { knobRemoved(k, null); } catch (RuntimeException e) { callbackFailed("knobRemoved", e); }
  }

  private void propagate(Slot slot, BValue value)
  {
    Knob[] ks = getKnobs();
    for (int i = 0; i < ks.length; i++)
      if (ks[i].getSourceSlotName().equals(slot.getName())) ks[i].getLink().propagate(value);
  }

  /**
   * Adds a link (made by makeLink) from source.sourceSlot to this.targetSlot under the name, once
   * doCheckLink found it valid; an invalid one throws BajaRuntimeException with the check's reason.
   */
  public BLink linkTo(String name, BComponent source, Slot sourceSlot, Slot targetSlot)
  {
    LinkCheck check = doCheckLink(source, sourceSlot, targetSlot, null);
    if (!check.isValid()) throw new BajaRuntimeException(check.getInvalidReason());
    BLink link = makeLink(source, sourceSlot, targetSlot, null);
    add(name, link);
    return link;
  }

  public BLink linkTo(BComponent source, Slot sourceSlot, Slot targetSlot) { return linkTo(null, source, sourceSlot, targetSlot); }

  protected LinkCheck doCheckLink(BComponent source, Slot sourceSlot, Slot targetSlot, Context cx)
  {
    return LinkCheck.makeValid();
  }

  public BLink makeLink(BComponent source, Slot sourceSlot, Slot targetSlot, Context cx)
  {
    return new BLink(source.getHandleOrd(), sourceSlot.getName(), targetSlot.getName(), true);
  }

  public BValue newCopy(boolean exact)
  {
    return super.newCopy(exact);
  }
}
