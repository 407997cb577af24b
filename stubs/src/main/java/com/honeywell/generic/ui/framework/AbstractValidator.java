/* Replacement for the maker's absent library com.honeywell.generic.ui.framework, written from this project's callers. */
package com.honeywell.generic.ui.framework;

/** Base of validators; the controller hands it the request and response before validate(). */
public abstract class AbstractValidator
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

  /** @return false to stop the request before its action runs. */
  public abstract boolean validate() throws Exception;
}
