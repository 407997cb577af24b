/* Stand-in for the Niagara framework (javax.baja.sys.LocalizableException), written from this project's callers. */
package javax.baja.sys;

import javax.baja.util.Lexicon;

/** A checked exception whose message is the text of a key in a module's lexicon. */
public class LocalizableException extends Exception
{
  private final String module;
  private final String key;
  private final Object[] args;

  public LocalizableException(String module, String key) { this(module, key, null, null); }
  public LocalizableException(String module, String key, Object[] args) { this(module, key, args, null); }
  public LocalizableException(String module, String key, Object[] args, Throwable cause)
  {
    super(key, cause);
    this.module = module;
    this.key = key;
    this.args = args;
  }
  public LocalizableException(Lexicon lex, String key) { this(lex.module, key, null, null); }
  public LocalizableException(Lexicon lex, String key, Object[] args) { this(lex.module, key, args, null); }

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
