/*
 * Opens help for an ord in one of two ways. It first calls a static openHelp(BWbShell, BOrd)
 * method on the workbench main class through reflection. If any exception occurs, it prints the
 * error and starts a separate wb process with a help profile instead. isBrowserEnv reads a system
 * property flag.
 */
package com.honeywell.layout.util;

import java.io.IOException;

import javax.baja.naming.BOrd;
import javax.baja.workbench.BWbShell;

public class HelpUtility
{

  public HelpUtility()
  {
  }

  public static void showHelp(BWbShell shell, BOrd ord)
  {
    try
    {
      // The class is looked up by name, so if it is absent the resulting exception is handled by
      // the fallback below.
      Class wbMainClass = Class.forName("com.tridium.workbench.shell.WbMain");
      Class params[] = new Class[2];
      Class cls = wbShellClass;
      if(cls == null)
      {
        cls = wbShellClass = loadClass("[Ljavax.baja.workbench.BWbShell;", false);
      }
      params[0] = cls;
      Class class2 = ordClass;
      if(class2 == null)
      {
        class2 = ordClass = loadClass("[Ljavax.baja.naming.BOrd;", false);
      }
      params[1] = class2;
      // getDeclaredMethod needs the exact parameter classes, which are resolved from array
      // descriptors and cached in the static fields.
      java.lang.reflect.Method wbMainMethod = wbMainClass.getDeclaredMethod("openHelp", params);
      Object args[] = new Object[2];
      args[0] = shell;
      args[1] = ord;
      // The null receiver means the method is invoked as a static method.
      wbMainMethod.invoke(null, args);
    }
    catch(Exception e)
    {
      e.printStackTrace();
      try
      {
        StringBuffer buf = new StringBuffer();
        // The command line is the fixed prefix followed by the ord's string form; a failure to
        // start the process is only printed.
        buf.append("wb -profile:help:HelpProfile ");
        buf.append(ord);
        Runtime.getRuntime().exec(buf.toString());
      }
      catch(IOException ex)
      {
        ex.printStackTrace();
      }
    }
  }

  public static boolean isBrowserEnv()
  {
    // Returns true only when the property is exactly true; an unset property defaults to false.
    String env = System.getProperty("os.version.applet", "false");
    return env.equals("true");
  }

  static Class loadClass(String s, boolean isArray)
  {
    try
    {
      Class cls = Class.forName(s);
      return isArray ? cls : cls.getComponentType();
    }
    catch(ClassNotFoundException e)
    {
      String message = e.getMessage();
      throw new NoClassDefFoundError(message);
    }
  }

  static Class wbShellClass;
  static Class ordClass;
}
