/* Replacement for the maker's absent library com.honeywell.generic.ui.framework, written from this project's callers. */
package com.honeywell.generic.ui.framework;

/** What actions and validators share: the controller hands them the request and response before they run. */
abstract class UIFwHandler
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
}
