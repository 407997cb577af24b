/* Stand-in for the Niagara framework (javax.baja.sys.LocalizableRuntimeException), written from this project's callers. */
package javax.baja.sys;

import javax.baja.util.Lexicon;

/** A runtime exception whose message is the text of a key in a module's lexicon. */
public class LocalizableRuntimeException extends BajaRuntimeException
{
  private final String module;
  private final String key;
  private final Object[] args;

  public LocalizableRuntimeException(String module, String key) { this(module, key, null, null); }
  public LocalizableRuntimeException(String module, String key, Object[] args) { this(module, key, args, null); }
  public LocalizableRuntimeException(String module, String key, Throwable cause) { this(module, key, null, cause); }

  public LocalizableRuntimeException(String module, String key, Object[] args, Throwable cause)
  {
    super(key, cause);
    this.module = module;
    this.key = key;
    this.args = args;
  }

  public String getLexiconModule() { return module; }
  public String getLexiconKey() { return key; }
  public Object[] getLexiconArguments() { return args; }

  public String getMessage() { return getLocalizedMessage(); }
  public String getLocalizedMessage() { return Lexicon.make(module).getText(key, args); }
  /**
   * The context is ignored here, unlike Niagara, which uses its language.
   */
  public String getLocalizedMessage(Context cx) { return getLocalizedMessage(); }
}
