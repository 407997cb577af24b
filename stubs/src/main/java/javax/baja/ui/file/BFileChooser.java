/* Stand-in for the Niagara framework (javax.baja.ui.file.BFileChooser), written from this project's callers. */
package javax.baja.ui.file;

import java.util.ArrayList;
import java.util.LinkedList;
import javax.baja.file.IFileFilter;
import javax.baja.naming.BOrd;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.BWidget;

/**
 * An open/save file dialog. Nothing is shown: show() prints what is asked and returns the next
 * path queued with {@link #queuePath} (null when none is queued: the user cancelled).
 */
public class BFileChooser extends BDialog
{
  /** Queues the answer of a coming chooser: an ord text ("local:|file:/tmp/a.sch"), a plain path (made "local:|file:" + path), or null for cancel. */
  public static void queuePath(String path) { synchronized (PATHS) { PATHS.addLast(path); } }

  /** Forgets the queued paths. */
  public static void clearPaths() { synchronized (PATHS) { PATHS.clear(); } }

  private static final LinkedList PATHS = new LinkedList();

  public static BFileChooser makeOpen(BWidget owner) { return new BFileChooser(owner, "Open", false); }
  public static BFileChooser makeSave(BWidget owner) { return new BFileChooser(owner, "Save", true); }

  public BFileChooser() { }
  private BFileChooser(BWidget owner, String title, boolean save) { super(owner, title, true); this.save = save; }

  /**
   * Filters are only stored and never applied in this stub, unlike Niagara, whose chooser uses
   * them to limit the files it lists.
   */
  public void addFilter(IFileFilter f) { filters.add(f); }
  public void setCurrentDirectory(BOrd dir) { this.dir = dir; }
  public BOrd getCurrentDirectory() { return dir; }
  public void setDefaultFileName(String s) { defaultFileName = s; }
  public void setCreateFileOnSave(boolean b) { createFileOnSave = b; }
  public void setConfirmOverwrite(boolean b) { confirmOverwrite = b; }
  /** Enter and escape keys answer the dialog (always so here). */
  public void handleEnter() { }
  public void handleEscape() { }

  /** The chosen file's ord, or null when cancelled. */
  public BOrd show()
  {
    String p;
    boolean given;
    synchronized (PATHS) { given = !PATHS.isEmpty(); p = given ? (String)PATHS.removeFirst() : null; }
    BOrd ord = p == null ? null : BOrd.make(p.indexOf(':') > 1 || p.indexOf('|') >= 0 ? p : "local:|file:" + p);
    System.out.println("[file chooser] " + getTitle() + (dir == null ? "" : " in " + dir) + (defaultFileName == null ? "" : " (" + defaultFileName + ")") + " -> " + (ord == null ? "cancel" : ord.toString()));
    return ord;
  }

  private boolean save;
  private BOrd dir;
  private String defaultFileName;
  private boolean createFileOnSave = true;
  private boolean confirmOverwrite = true;
  private final ArrayList filters = new ArrayList();

  public static final Type TYPE = Sys.loadType(BFileChooser.class);
  public Type getType() { return TYPE; }
}
