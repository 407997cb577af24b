/* Replacement for the maker's absent library com.honeywell.generic.ui.framework, written from this project's callers. */
package com.honeywell.generic.ui.framework;

/** Base of actions; the controller hands it the request and response before execute(). */
public abstract class AbstractAction implements IUIFrwAction
{
  private IUIFwRequest request;
  private IUIFwResponse response;

  void init(IUIFwRequest request, IUIFwResponse response)
  {
    this.request = request;
    this.response = response;
  }

  public IUIFwRequest getRequest()
  {
    return request;
  }

  public IUIFwResponse getResponse()
  {
    return response;
  }

  public IUIFwSession getSession()
  {
    return request == null ? null : request.getSession();
  }

  public abstract void execute() throws Exception;
}
