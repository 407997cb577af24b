package com.honeywell.ascot.util.ui;

import com.honeywell.ascot.container.BUIFWContainer;
import com.honeywell.generic.ui.framework.GenericUIFrameworkException;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.UIFwController;
import com.honeywell.layout.container.StepContainerException;

import java.util.HashMap;
import java.util.Map;

import javax.baja.log.Log;
import javax.baja.ui.BWidget;
import javax.baja.util.Lexicon;

/**
 * UIRequestHandler receives request from UI and handles the response object. It transforms
 * UI data into bean requests and submits it to the server.
 */

public abstract class UIRequestHandler
{
    private static Log LOG = BUIFWContainer.LOG;//BUIFWContainer Log, it is not a ascot side log.

    public static final int UNKNOWN_REQUEST_TYPE = -1;

    public static final int LOAD_REQUEST_TYPE = 0;

    public static final int UNLOAD_REQUEST_TYPE = 1;

    public static final int SAVE_REQUEST_TYPE = 2;

    public static final int ONCHANGE_REQUEST_TYPE = 3;

    private UIFwController controller;

    private String sessionId;

    private String actionName;

    private int requestType;

    private Lexicon lexicon;

    private Map refDataMap;

    /**
    * Method to retrive the handler request uri.
    */
    public abstract String getRequestUri();

    /**
    * This method carries the responsibility of extracting values from the UI & putting the same into the IUIFwRequest
    * which will be sent to the UIFw runtime. This method should be overridden by the child class.
    *
    * @param request The IUIFwRequest object in which the form values will be set.
    * @throws StepContainerException
    */
    public abstract void populateRequestData(IUIFwRequest request) throws StepContainerException;

    /**
    * Handle error by implementations, according to specifics.
    *
    * @param response IUIFwResponse object.
    */
    protected void handleError(IUIFwResponse response)
    {
    }

    /**
    * This method processes the IUIFwResponse and uses the data returned inside the IUIFwresponse & updates the form
    * values that are to be synchronized with the database. This method should be overridden by the child class.
    *
    * @param response The IUIFwResponse object in which the form values will be retreived.
    */
    public abstract void handleResponseData(IUIFwResponse response);

    /**
    * Default implementation, submit the request to UI fw runtime.
    *
    * @param window The widget used to report errors and warnings.
    * @throws StepContainerException
    */
    public void submitRequest(BWidget window) throws StepContainerException
    {
        IUIFwResponse response = null;
        String requestUri = getRequestUri();
        // A null or empty URI, or a missing controller or session, makes submission a silent
        // no-op: nothing is sent and handleResponseData is not called.
        if (requestUri == null || requestUri.length() <= 0)
        {
            return;
        }

        if (controller == null || sessionId == null)
        {
            return;
        }

        IUIFwRequest request = null;
        try
        {
            request = controller.createRequest(sessionId, requestUri);
            // Subclasses fill the request before it is traced, so the trace shows exactly what is
            // sent.
            populateRequestData(request);
            // Trace the request beans
            LOG.trace(new StringBuffer("REQUEST ").append(requestUri).toString());
            String[] beanNames = request.getBeanNames();
            // getBeanNames may return null; the loop condition checks for that before indexing.
            for (int i = 0; (beanNames != null) && (i < beanNames.length); i++)
            {
                LOG.trace(
                    new StringBuffer()
                    .append(beanNames[i])
                    .append(':')
                    .append(request.getBean(beanNames[i])).toString());
            }

            response = controller.submitRequest(request);

            // Trace the response beans
            if (response != null)
            {
                LOG.trace(new StringBuffer("RESPONSE for request ").append(requestUri).toString());
                beanNames = response.getBeanNames();
                for (int i = 0; (beanNames != null) && (i < beanNames.length); i++)
                {
                    LOG.trace(
                        new StringBuffer()
                        .append(beanNames[i])
                        .append(':')
                        .append(response.getBean(beanNames[i])).toString());
                }
            }


            // Handle errors reported by the response
            if (response != null && response.getForwardCfg().getName().equals("failure"))
            {
                UIUtilityClass.handleError(window, response, lexicon);

                // The shared error display runs first, then the subclass hook, so subclasses can
                // add to the common reporting but cannot suppress it.
                handleError(response);

                // Only an unload failure is raised to the caller, so the step cannot be left;
                // load, save and on-change failures are reported and simply return.
                if (requestType == UNLOAD_REQUEST_TYPE)
                {
                    // This exception is thrown inside the try, so it is caught by the generic
                    // Exception handler below and rewrapped with the error message.
                    throw new StepContainerException();
                }

                return; //If its Load, Save or onCHange request, then dont continue to handleResponse Data step
            }

            if (response != null && response.getForwardCfg().getName().equals("success") &&
                    response.getBean("WarningMessageBean") != null)
            {
                UIUtilityClass.handleWarnings(window, response, lexicon);
            }
        }
        catch (GenericUIFrameworkException e)
        {
            String errMessage;
            errMessage = "Error in sending or recieving response";
            if (actionName != null)
            {
                errMessage = new StringBuffer(errMessage).append(" for ").append(actionName).toString();
            }

            // The framework exception is unwrapped to its cause when present, so the caller sees
            // the underlying failure.
            if (e.getCause() != null)
            {
                throw new StepContainerException(errMessage, e.getCause());
            }
            else
            {
                throw new StepContainerException(errMessage, e);
            }
        }
        catch (Exception e)
        {
            String errMessage;
            errMessage = "Error in sending or recieving response";
            if (actionName != null)
            {
                errMessage = new StringBuffer(errMessage).append(" for ").append(actionName).toString();
            }
            throw new StepContainerException(errMessage, e);
        }

        // Reached only for non-failure outcomes; the response may be null here.
        handleResponseData(response);
    }

    /**
    * Put a reference object into the reference map. This
    * reference map is used to hold object references which should be
    * accessible throughout the lifetime of a request handler instance.
    * Subclasses can use this map to add references to commonly used objects.
    *
    * @param name String name for this reference.
    * @param value Object reference instance to store.
    * @return Previous object stored under this name, or null.
    */
    public Object put(Object name, Object value)
    {
        // The map is created in the constructor, so these accessors are usable as soon as the
        // handler exists. HashMap allows null keys and values.
        return refDataMap.put(name, value);

    }

    /**
    * Get a reference to an object that was stored using put.
    * @param name Name of the object reference stored.
    * @return Object instance from refDataMap
    */
    public Object get(Object name)
    {
        return refDataMap.get(name);
    }

    /**
    * Remove a reference object from Reference Data Map
    * @param name Name of the object reference stored.
    * @return Object reference that was removed.
    */
    public Object remove(Object name)
    {
        return refDataMap.remove(name);
    }

    /**
    * Returns the size of the reference data map.
    * @return Size of the hash map.
    */
    public int size()
    {
        return refDataMap.size();
    }

    /**
    * Initialize all instance variables to defaults.
    */
    private final void initDefaults()
    {
        controller = null;
        sessionId = null;
        actionName = null;
        requestType = UIRequestHandler.UNKNOWN_REQUEST_TYPE;
        // The lexicon default is overwritten by the constructor argument, even when that argument
        // is null.
        lexicon = BUIFWContainer.LX;
    }

    /**
    * Constructor to create a handle request action.
    *
    * @param requestType Integer, request type.
    * @param controller controller associated with this.
    * @param sessionId session id used to create requests.
    * @param lexicon lexicon used to report errors and warnings.
    */
    public UIRequestHandler(int requestType, UIFwController controller, String sessionId, Lexicon lexicon)
    {

        // The handler gets a null action name, so error messages carry no " for <action>" suffix.
        this(requestType, controller, sessionId, lexicon, null);

    }

    /**
    * Constructor to create a handle request action with an action name.
    * The action name is used to re-phrase the errors. When an error is posted
    * the action name specified here will be attached to the error message.
    *
    * @param requestType Integer, request type.
    * @param controller controller associated with this.
    * @param sessionId session id used to create requests.
    * @param lexicon lexicon used to report errors and warnings.
    * @param actionName
    */
    public UIRequestHandler(int requestType, UIFwController controller, String sessionId, Lexicon lexicon,
                            String actionName)
    {
        // Defaults are set first and then overwritten by the arguments; the reference map is
        // always a fresh, empty HashMap for each handler.
        initDefaults();
        this.refDataMap = new HashMap();
        this.requestType = requestType;
        this.controller = controller;
        this.sessionId = sessionId;
        this.actionName = actionName;
        this.lexicon = lexicon;
    }
}
