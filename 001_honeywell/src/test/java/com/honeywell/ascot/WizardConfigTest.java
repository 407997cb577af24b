/*
 * Checks the wizard XML configuration in two ways. The first test loads the four files into a UI
 * controller and scans the Java sources under panes, containers, container, views and util for
 * request URI string literals. It then asks the controller to create a request for each URI and
 * requires that none fail. URIs built at runtime from a prefix, a loop name and a suffix are
 * expanded for loop1 and loop2. The second test parses the same files as XML and requires unique
 * action URIs and a loadable class of the right supertype for every action, validator and bean.
 */
package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.AbstractValidator;
import com.honeywell.generic.ui.framework.UIFwController;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.baja.naming.BOrd;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** The four wizard configuration files against the request URIs the panes and containers submit. */
public class WizardConfigTest
{
  static final String[] FILES = { "commonWizardCfg.xml", "vavWizardsCfg.xml", "cvahuWizardsCfg.xml", "accessoryLoopWizardCfg.xml" };
  /**
   * The path is relative to the working directory. A missing directory yields no URIs, and then
   * the count assertion fails.
   */
  static final String SOURCES = "../001_honeywell/src/main/java/com/honeywell/ascot/";
  static final String[] DIRS = { "panes", "containers", "container", "views", "util" };
  /**
   * Only string literals that start with one of these prefixes and a dot are taken as URIs.
   */
  static final String PREFIX = "(?:vav[wW]izard|cvahu[wW]izard|wizard|VavAccessoryLoops|CvahuAccessoryLoops|VavAccLoop|CvahuAccLoop|AccessoryLoops|AccLoop)";
  // a whole URI literal, and a prefix literal joined to the loop name and a suffix literal
  static final Pattern LITERAL = Pattern.compile("\"(" + PREFIX + "\\.[\\w.]*\\w)\"");
  /**
   * Matches a "prefix." literal, optionally followed by closing parens, then either + name() + or
   * .append(name()).append(, then a ".suffix" literal. Group 1 is the prefix with its dot and
   * group 2 is the suffix; for example "VavAccLoop." + getLoop() + ".save" gives VavAccLoop. and
   * .save.
   */
  static final Pattern BUILT = Pattern.compile("\"(" + PREFIX + "\\.)\"\\)*\\s*(?:\\+\\s*[\\w.]+\\(\\)\\s*\\+|\\.append\\(\\s*[\\w.]+\\(\\)\\s*\\)\\s*\\.append\\()\\s*\"(\\.[\\w.]+)\"");

  @Test public void everySubmittedUriResolves() throws Exception
  {
    UIFwController controller = UIFwController.getInstance("WizardConfigTest");
    // Clearing first means only the four files loaded below can resolve a URI.
    controller.clearConfiguration();
    for (int i = 0; i < FILES.length; i++)
      controller.loadConfiguration(BOrd.make("module://ascCommon/xml/" + FILES[i]));
    String session = controller.openSession();
    Set uris = new TreeSet();
    for (int i = 0; i < DIRS.length; i++)
      collect(new File(SOURCES + DIRS[i]), uris);
    // A floor on the count catches a scan that found little or nothing.
    assertTrue("found " + uris.size(), uris.size() > 450);
    List unresolved = new ArrayList();
    for (Object uri : uris)
    {
      try
      {
        controller.createRequest(session, (String)uri);
      }
      catch (Exception e)
      {
        // The cause is reported when there is one, since the caught exception may wrap the real
        // reason.
        unresolved.add(uri + " (" + (e.getCause() != null ? e.getCause() : e) + ")");
      }
    }
    controller.closeSession(session);
    // Comparing against "[]" makes a failure print every unresolved URI at once.
    assertEquals("[]", unresolved.toString());
  }

  @Test public void everyClassNamedLoadsAndUrisAreUnique() throws Exception
  {
    Set uris = new HashSet();
    List problems = new ArrayList();
    for (int f = 0; f < FILES.length; f++)
    {
      // These files are read from the classpath under /xml, not through module ords as in the
      // first test.
      InputStream in = getClass().getResourceAsStream("/xml/" + FILES[f]);
      Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
      in.close();
      NodeList actions = root.getElementsByTagName("action");
      for (int i = 0; i < actions.getLength(); i++)
      {
        Element a = (Element)actions.item(i);
        // Set.add returns false for a URI already seen in any action, whether in this file or an
        // earlier one.
        if (!uris.add(a.getAttribute("uri"))) problems.add("duplicate " + a.getAttribute("uri"));
        check(a.getAttribute("class"), AbstractAction.class, problems);
        NodeList v = a.getElementsByTagName("validator");
        for (int j = 0; j < v.getLength(); j++)
          check(((Element)v.item(j)).getAttribute("class"), AbstractValidator.class, problems);
        NodeList b = a.getElementsByTagName("bean");
        for (int j = 0; j < b.getLength(); j++)
          check(((Element)b.item(j)).getAttribute("class"), Object.class, problems);
      }
    }
    assertEquals("[]", problems.toString());
  }

  private static void check(String className, Class kind, List problems)
  {
    try
    {
      // Class.forName also runs static initializers, so a class whose initializer throws is
      // reported as a problem.
      Class c = Class.forName(className);
      if (!kind.isAssignableFrom(c)) problems.add(className + " is not a " + kind.getName());
      else if (kind == Object.class) c.newInstance();
    }
    catch (Throwable e)
    {
      // Throwable is caught so that linkage errors and failed instantiation become listed problems
      // instead of stopping the check.
      problems.add(className + ": " + e);
    }
  }

  private static void collect(File dir, Set uris) throws Exception
  {
    File[] files = dir.listFiles();
    // listFiles gives null for a missing or unreadable directory, which is then skipped.
    for (int i = 0; files != null && i < files.length; i++)
    {
      if (files[i].isDirectory()) { collect(files[i], uris); continue; }
      if (!files[i].getName().endsWith(".java")) continue;
      // Comments are stripped so that commented-out URIs are not counted.
      String src = stripComments(new String(Files.readAllBytes(files[i].toPath()), StandardCharsets.UTF_8));
      Matcher m = LITERAL.matcher(src);
      while (m.find()) uris.add(m.group(1));
      m = BUILT.matcher(src);
      while (m.find())
      {
        // The loop name comes from a call the regex cannot evaluate, so both loop1 and loop2 are
        // added.
        uris.add(m.group(1) + "loop1" + m.group(2));
        uris.add(m.group(1) + "loop2" + m.group(2));
      }
    }
  }

  /** The source without its comments, string and char literals kept. */
  private static String stripComments(String s)
  {
    StringBuilder out = new StringBuilder();
    int i = 0, n = s.length();
    while (i < n)
    {
      char c = s.charAt(i);
      if (c == '"' || c == '\'')
      {
        // Scans to the matching quote and steps over two characters after a backslash, so an
        // escaped quote does not end the literal.
        int j = i + 1;
        while (j < n && s.charAt(j) != c) j += s.charAt(j) == '\\' ? 2 : 1;
        // Math.min stops an unterminated literal at the end of the text from indexing past it.
        out.append(s, i, Math.min(j + 1, n));
        i = j + 1;
      }
      else if (s.startsWith("//", i))
      {
        // A line comment ends at its newline. The newline itself is kept and appended later.
        int j = s.indexOf('\n', i);
        i = j < 0 ? n : j;
      }
      else if (s.startsWith("/*", i))
      {
        int j = s.indexOf("*/", i + 2);
        i = j < 0 ? n : j + 2;
      }
      else
      {
        out.append(c);
        i++;
      }
    }
    return out.toString();
  }
}
