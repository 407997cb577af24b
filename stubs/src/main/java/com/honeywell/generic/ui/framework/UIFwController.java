/* Replacement for the maker's absent library com.honeywell.generic.ui.framework, written from this project's callers. */
package com.honeywell.generic.ui.framework;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.baja.file.BIFile;
import javax.baja.naming.BOrd;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The request engine: one controller per path, holding the actions of the configuration files
 * loaded into it and the sessions opened on it.
 *
 * Configuration file (plain XML; the root element's name is free, "uifw" by convention; other
 * elements are ignored; a uri loaded again replaces the earlier action):
 * <pre>
 * &lt;uifw&gt;
 *   &lt;action uri="wizard.clearWarnings" class="fqcn"&gt;        class optional: then only the validators run
 *     &lt;bean name="X" class="fqcn" scope="request|session"/&gt;  scope defaults to request
 *     &lt;validator class="fqcn"/&gt;                               run in this order
 *   &lt;/action&gt;
 * &lt;/uifw&gt;
 * </pre>
 */
public class UIFwController
{
  private static final Map controllers = new HashMap();

  private final Map actions = new HashMap();     // uri -> ActionCfg
  private final Map sessions = new HashMap();    // id -> Session
  private final UIFwLog log = new UIFwLog();
  private int nextSession;

  /** @return the default controller. */
  public static UIFwController getInstance()
  {
    return getInstance("default");
  }

  /** @return the one controller of that path. */
  public static synchronized UIFwController getInstance(String path)
  {
    UIFwController c = (UIFwController)controllers.get(path);
    if (c == null)
    {
      c = new UIFwController();
      controllers.put(path, c);
    }
    return c;
  }

  public UIFwLog getLog()
  {
    return log;
  }

  /** Drops every action loaded so far. */
  public synchronized void clearConfiguration()
  {
    actions.clear();
  }

  /** Reads one configuration file and adds its actions to those already loaded. */
  public void loadConfiguration(BOrd ord) throws GenericUIFrameworkException
  {
    ClassLoader callerLoader = callerLoader();
    Map read = new LinkedHashMap();
    try
    {
      InputStream in = ((BIFile)ord.get()).getInputStream();
      Document doc;
      try
      {
        doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
      }
      finally
      {
        in.close();
      }
      List list = children(doc.getDocumentElement(), "action");
      for (int i = 0; i < list.size(); i++)
      {
        ActionCfg a = readAction((Element)list.get(i), callerLoader);
        read.put(a.uri, a);
      }
    }
    catch (GenericUIFrameworkException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new GenericUIFrameworkException("cannot load configuration " + ord, e);
    }
    synchronized (this)
    {
      actions.putAll(read);
    }
    log.trace("loaded " + read.size() + " actions from " + ord);
  }

  public synchronized String openSession()
  {
    String id = "session" + (++nextSession);
    sessions.put(id, new Session());
    return id;
  }

  public synchronized void closeSession(String id)
  {
    sessions.remove(id);
  }

  /**
   * Makes a request for the action of that uri, holding a new instance of each request bean
   * declared for it; each session bean declared for it is created in the session when absent.
   */
  public IUIFwRequest createRequest(String sessionId, String uri) throws GenericUIFrameworkException
  {
    Session session;
    ActionCfg a;
    synchronized (this)
    {
      session = (Session)sessions.get(sessionId);
      a = (ActionCfg)actions.get(uri);
    }
    if (session == null) throw new GenericUIFrameworkException("unknown session " + sessionId);
    if (a == null) throw new GenericUIFrameworkException("unknown request " + uri);
    Request req = new Request(a, session);
    for (int i = 0; i < a.beans.size(); i++)
    {
      String[] b = (String[])a.beans.get(i);
      if ("session".equals(b[2]))
      {
        if (!session.beans.containsKey(b[0])) session.addBean(b[0], create(b[1], a.loader));
      }
      else
      {
        req.addBean(b[0], create(b[1], a.loader));
      }
    }
    log.trace("request " + uri);
    return req;
  }

  /**
   * Runs the validators of the request's action in order, stopping at the first that returns
   * false (forward "failure" unless one was set), then the action.
   */
  public IUIFwResponse submitRequest(IUIFwRequest request) throws GenericUIFrameworkException
  {
    if (!(request instanceof Request)) throw new GenericUIFrameworkException("not a request of this controller: " + request);
    Request req = (Request)request;
    ActionCfg a = req.action;
    Response resp = new Response(req);
    try
    {
      for (int i = 0; i < a.validators.size(); i++)
      {
        AbstractValidator v = (AbstractValidator)create((String)a.validators.get(i), a.loader);
        v.init(req, resp);
        if (!v.validate())
        {
          if (resp.forward == null) resp.setForward("failure");
          log.trace(a.uri + " stopped by " + a.validators.get(i));
          return resp;
        }
      }
      if (a.className != null)
      {
        AbstractAction act = (AbstractAction)create(a.className, a.loader);
        act.init(req, resp);
        act.execute();
      }
    }
    catch (GenericUIFrameworkException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new GenericUIFrameworkException("request " + a.uri + " failed", e);
    }
    catch (LinkageError e)
    {
      throw new GenericUIFrameworkException("request " + a.uri + " failed", e);
    }
    log.trace(a.uri + " -> " + resp.getForwardCfg().getName());
    return resp;
  }

////////////////////////////////////////////////////////////////
// Configuration
////////////////////////////////////////////////////////////////

  private static ActionCfg readAction(Element e, ClassLoader loader) throws GenericUIFrameworkException
  {
    ActionCfg a = new ActionCfg();
    a.uri = attr(e, "uri", true);
    a.className = attr(e, "class", false);
    a.loader = loader;
    List list = children(e, "bean");
    for (int i = 0; i < list.size(); i++)
    {
      Element b = (Element)list.get(i);
      String scope = attr(b, "scope", false);
      if (scope == null) scope = "request";
      if (!scope.equals("request") && !scope.equals("session"))
        throw new GenericUIFrameworkException("bad scope " + scope + " in " + a.uri);
      a.beans.add(new String[] { attr(b, "name", true), attr(b, "class", true), scope });
    }
    list = children(e, "validator");
    for (int i = 0; i < list.size(); i++)
      a.validators.add(attr((Element)list.get(i), "class", true));
    return a;
  }

  private static List children(Element parent, String name)
  {
    List list = new ArrayList();
    NodeList nodes = parent.getChildNodes();
    for (int i = 0; i < nodes.getLength(); i++)
    {
      Node n = nodes.item(i);
      if (n.getNodeType() == Node.ELEMENT_NODE && n.getNodeName().equals(name)) list.add(n);
    }
    return list;
  }

  private static String attr(Element e, String name, boolean required) throws GenericUIFrameworkException
  {
    String v = e.getAttribute(name).trim();
    if (v.length() > 0) return v;
    if (required) throw new GenericUIFrameworkException("<" + e.getNodeName() + "> needs " + name);
    return null;
  }

  /** Instantiates a class by name through the context, configuring caller's, then own loader. */
  private static Object create(String className, ClassLoader callerLoader) throws GenericUIFrameworkException
  {
    ClassLoader[] loaders = { Thread.currentThread().getContextClassLoader(), callerLoader, UIFwController.class.getClassLoader() };
    Throwable last = null;
    for (int i = 0; i < loaders.length; i++)
    {
      if (loaders[i] == null) continue;
      Class c;
      try
      {
        c = Class.forName(className, true, loaders[i]);
      }
      catch (ClassNotFoundException e)
      {
        last = e;
        continue;
      }
      try
      {
        return c.newInstance();
      }
      catch (Throwable e)
      {
        throw new GenericUIFrameworkException("cannot create " + className, e);
      }
    }
    throw new GenericUIFrameworkException("class not found: " + className, last);
  }

  /** The loader of the first class on the call stack outside this package. */
  private static ClassLoader callerLoader()
  {
    Class[] stack = new Callers().stack();
    for (int i = 0; i < stack.length; i++)
    {
      Class c = stack[i];
      if (c != null && !c.getName().startsWith("com.honeywell.generic.ui.framework.")) return c.getClassLoader();
    }
    return null;
  }

  private static class Callers extends SecurityManager
  {
    Class[] stack()
    {
      return getClassContext();
    }
  }

  private static class ActionCfg
  {
    String uri;
    String className;
    ClassLoader loader;
    List beans = new ArrayList();       // String[] { name, class, scope }
    List validators = new ArrayList();  // class names, in order
  }

////////////////////////////////////////////////////////////////
// Beans
////////////////////////////////////////////////////////////////

  private static class Beans
  {
    final Map beans = new LinkedHashMap();

    public synchronized Object getBean(String name)
    {
      return beans.get(name);
    }

    public synchronized void addBean(String name, Object bean)
    {
      beans.put(name, bean);
    }

    public synchronized String[] getBeanNames()
    {
      return (String[])beans.keySet().toArray(new String[beans.size()]);
    }
  }

  private static class Session extends Beans implements IUIFwSession
  {
  }

  private static class Request extends Beans implements IUIFwRequest
  {
    final ActionCfg action;
    final Session session;

    Request(ActionCfg action, Session session)
    {
      this.action = action;
      this.session = session;
    }

    public IUIFwSession getSession()
    {
      return session;
    }

    public String toString()
    {
      return "request " + action.uri;
    }
  }

  private static class Response extends Beans implements IUIFwResponse
  {
    final Request request;
    ForwardCfg forward;

    Response(Request request)
    {
      this.request = request;
    }

    public synchronized Object getBean(String name)
    {
      if (beans.containsKey(name)) return beans.get(name);
      return request.getBean(name);
    }

    public IUIFwSession getSession()
    {
      return request.session;
    }

    public void setForward(String name)
    {
      forward = new ForwardCfg(name);
    }

    public ForwardCfg getForwardCfg()
    {
      return forward == null ? new ForwardCfg("success") : forward;
    }
  }
}
