package com.honeywell.ascot.views.ui;

import com.honeywell.ascot.device.BDeviceConfigState;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.BDeviceState;
import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.field.BDeviceNameTextField;
import com.honeywell.layout.util.BAXDialog;
import com.honeywell.layout.util.BConfirmationDialog;
import com.honeywell.layout.util.BErrorDialog;
import com.honeywell.layout.util.BInfoDialog;
import com.tridium.workbench.nav.BComponentMenuAgent;

import java.util.HashMap;
import java.util.Map;

import javax.baja.driver.BDevice;
import javax.baja.driver.loadable.BDownloadParameters;
import javax.baja.driver.loadable.BUploadParameters;
import javax.baja.gx.BImage;
import javax.baja.gx.BSize;
import javax.baja.job.BJob;
import javax.baja.job.BJobState;
import javax.baja.log.Log;
import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;
import javax.baja.status.BStatusBoolean;
import javax.baja.sys.Action;
import javax.baja.sys.ActionInvokeException;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.BComponentSpace;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.DuplicateSlotException;
import javax.baja.sys.Property;
import javax.baja.sys.Subscriber;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BAccelerator;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BMenu;
import javax.baja.ui.BMenuItem;
import javax.baja.ui.BSeparator;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.util.Lexicon;
import javax.baja.workbench.BWbShell;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;
import javax.baja.workbench.nav.menu.BNavMenuAgent;
import javax.baja.workbench.nav.tree.BNavTree;
import javax.baja.workbench.nav.tree.NavTreeNode;

/**
 * This class defines the menu items of the Ascot device in the Nav tree
 * 
 */
public class BAscotDeviceMenu extends BNavMenuAgent
{
	/**
	 * The Type of {@link BAscotDeviceMenu}
	 */
	public static final Type TYPE;

	/**
	 * @return the Type for {@link BAscotDeviceMenu}
	 */
	@Override
	public Type getType()
	{
		return TYPE;
	}

	/**
	 * The module lexicon
	 */
	private static Lexicon lexicon;

	/**
	 * This is the instance of the BAscotDeviceMenu class
	 */
	public static final BAscotDeviceMenu INSTANCE = new BAscotDeviceMenu();

	/**
	 * This Parent will be used to show dialog box
	 */
	private static BWidget parent;

	/**
	 * This method creates and shows the menu items of the Ascot device in the Nav tree
	 * 
	 * @return the menu items of a Device
	 */
	@Override
	public BMenu doMakeMenu(BWidget parent, BObject target, Context ctxt)
	{
		// The parent widget is kept statically so the nested commands can show dialogs; each new
		// menu overwrites it for all existing commands.
		BAscotDeviceMenu.parent = parent;
		lexicon = TYPE.getModule().getLexicon();
		BMenu menu = BComponentMenuAgent.INSTANCE.makeMenu(BAscotDeviceMenu.parent, target);
		BComponentSpace space = ((BComponent) target).getComponentSpace();
		// Components without a component space get only the standard component menu.
		if (null == space)
		{
			return menu;
		}
		menu.add("Seperator2", new BSeparator());
		menu.add("SetToAutoMode", new SetToAutoMode(parent, target)).setText(getCaptionForAutoModeButton());

		// for ToggleGraphicsCommand
		menu.add("ToggleGraphics", new ToggleGraphicsCommand(parent, target));

		//for reading the controller type.
		addReadControllerTypeMenu(parent, target, menu);
		//set device name command
		BMenuItem mi = (BMenuItem) menu.get("rename");
		if (mi != null)
		{
			try
			{
				// Removal errors are ignored so a missing setDisplayName entry does not stop the
				// set-device-name command from replacing rename.
				menu.remove("rename");
				menu.remove("setDisplayName");
			}
			catch (Exception e)
			{
			}
			menu.add("setDeviceName", new SetDeviceNameCommand(BAscotDeviceMenu.parent, (BComponent) target, mi.getCommand().getIcon(), lexicon));
		}
		menu.add("downloaduploadseperator", new BSeparator());
		menu.add("download", new Download(parent, (BDevice) target));
		menu.add("upload", new Upload(parent, (BDevice) target));

		// Each reorderToTop moves an item above the previous ones, so the final order is views,
		// actions, separator, download, upload.
		menu.reorderToTop(menu.getProperty("upload"));
		menu.reorderToTop(menu.getProperty("download"));
		menu.reorderToTop(menu.getProperty("downloaduploadseperator"));

		menu.reorderToTop(menu.getProperty("actions"));
		menu.reorderToTop(menu.getProperty("views"));
		return menu;
	}

	/**
	 * Gets the correct caption for the set auto mode button.
	 * 
	 */
	protected String getCaptionForAutoModeButton()
	{
		return lexicon.get("set_to_auto_mode");
	}

	/**
	 * Add the correct menu for read controller actions
	 */
	protected void addReadControllerTypeMenu(BWidget parent, BObject target, BMenu menu)
	{
		menu.add("ReadControllerType", new ReadControllerType(parent, target)).setText("Read Controller Type");
		// This sets the text of the whole menu, not of the item added above.
		menu.setText(lexicon.get("read_controller_type"));
	}

	/**
	 * Whether configuration has been modified or not.
	 * 
	 * @param dev
	 *            The Ascot device.
	 * @param ws
	 *            The workbench shell.
	 * @return true/false
	 */
	private final boolean isConfigurationNotSaved(BDevice dev, BWbShell ws)
	{
		return ConfigurationViewList.getInstance().isViewModified(dev);
	}

	/**
	 * This class provide a command to set the device to auto mode.
	 */
	class SetToAutoMode extends Command
	{
		BComponent target;

		/**
		 * This is the constructor which creates an instance of SetToAutoMode class.
		 * 
		 * @param parent
		 * @param target
		 */
		public SetToAutoMode(BWidget parent, BObject target)
		{
			super(parent, target.getLexicon(), getCaptionForAutoModeButton());
			this.target = (BComponent) target;
		}

		/**
		 * Called when this command is invoked.
		 *
		 * @return If null, then a default result will be used which indicates success with no return value.
		 */

		@Override
		public CommandArtifact doInvoke()
		{
			IAscotDevice dev = (IAscotDevice) target;
			Map paramMap = new HashMap();
			BComponent deviceComponent = UtilityClass.getAscotDeviceState(target);

			try
			{
				// If the online check fails with an exception the error is only logged and the
				// command carries on as if the device were online.
				BBoolean isOnline = (BBoolean) deviceComponent.invoke(deviceComponent.getAction("isDeviceOnline"), null);

				if (!isOnline.getBoolean())
				{
					paramMap.put(lexicon.get("cannot_perform_operation_as_device_is_offline"), "");
					new BErrorDialog(parent, paramMap).show();
					return null;
				}
			}
			//isDeviceOnline function not valid.
			catch (ActionInvokeException ex)
			{
				LOG.trace("Exception caught in [doMakeMenu] when IS_DEVICE_ONLINE_ACTION_NAME is invoked");
				ex.printStackTrace();
			}
			catch (Exception ex)
			{
				LOG.trace("Exception caught in [doMakeMenu] when IS_DEVICE_ONLINE_ACTION_NAME is invoked");
				ex.printStackTrace();
			}

			try
			{
				// Both checks share paramMap; each returns as soon as it shows an error, so the
				// map holds one message at a time.
				BBoolean isInUse = (BBoolean) deviceComponent.invoke(deviceComponent.getAction("isDeviceInUse"), null);

				if (isInUse.getBoolean())
				{
					paramMap.put(lexicon.get("cannot_perform_operation_as_device_is_in_use"), "");
					new BErrorDialog(parent, paramMap).show();
					return null;
				}
			}

			catch (ActionInvokeException ex)
			{
				LOG.trace("Exception caught in [doMakeMenu] when IS_DEVICE_IN_USE_ACTION_NAME is invoked");
				ex.printStackTrace();
			}
			catch (Exception ex)
			{
				LOG.trace("Exception caught in [doMakeMenu] when IS_DEVICE_IN_USE_ACTION_NAME is invoked");
				ex.printStackTrace();
			}

			// A true result means the device was in manual mode and has now been switched; false
			// means it was already in auto mode.
			boolean wasAutoModeSet = dev.setToAutoMode().getBoolean();

			if (wasAutoModeSet)
			{
				LOG.trace("As the device in manual mode. Device icon needs to be updated");
				paramMap.put(lexicon.get("device_set_to_auto_mode"), "");
				new BInfoDialog(parent, paramMap).show();
			}
			else
			{
				LOG.trace("As the device is already in auto mode. Nothing needs to be updated.");
				setDeviceAlreadyInAutoCaption(paramMap);
				new BInfoDialog(parent, paramMap).show();
			}
			return null;
		}
	}

	/**
	 * Set the verbose caption when device is already in auto mode.
	 * 
	 * @param paramMap
	 */
	public void setDeviceAlreadyInAutoCaption(Map paramMap)
	{
		paramMap.put(lexicon.get("device_already_in_auto_mode"), "");
	}

	/**
	 * This class provide a command to toggle the device graphics.
	 */
	class ToggleGraphicsCommand extends Command
	{
		BComponent target;

		/**
		 * Gets the lexicon key base matching the current graphics state.
		 * 
		 */
		public String getKeyBase()
		{
			// The label reflects whether a Graphics child exists: present means the command will
			// disable graphics, absent means enable.
			BComponent deviceVersionFolder = (BComponent) target.get("Graphics");
			if (deviceVersionFolder != null)
			{
				return "disable.graphics.command";
			}
			else
			{
				return "enable.graphics.command";
			}
		}

		/**
		 * This is the constructor which creates an instance of ToggleGraphicsCommand class.
		 * 
		 * @param parent
		 * @param target
		 */
		public ToggleGraphicsCommand(BWidget parent, BObject target)
		{
			super(parent, lexicon, "enable.graphics.command");
			this.target = (BComponent) target;
			setLabel();
		}

		/**
		 * Updates the Label for command.
		 */
		private final void setLabel()
		{
			String keyBase = getKeyBase();
			label = lexicon.getText(keyBase + ".label");
		}

		/**
		 * Called when this command is invoked.
		 *
		 * @throws Exception if the command could not be invoked.
		 * @return If null, then a default result will be used which indicates success with no return value.
		 */

		@Override
		public CommandArtifact doInvoke() throws Exception
		{
			Action toggleGraphicsAction = target.getAction("toggleGraphics");
			{
				target.invoke(toggleGraphicsAction, null);
				// The label is recomputed after the toggle so the next menu shows the opposite
				// action.
				setLabel();
			}
			return null;
		}
	}

	private static Class menuClass;
	/**
	 * This is the logger used for debugging.
	 */
	public static final Log LOG;

	/**
	 * This class providers a command to show the Read Controller Type Display name in the drop down while right clicking on the device.
	 */
	class ReadControllerType extends Command
	{
		BComponent target;

		/**
		 * This class provide a command to read the device Display name from the controller
		 * 
		 * @param parent
		 * @param target
		 */
		public ReadControllerType(BWidget parent, BObject target)
		{
			super(parent, target.getLexicon(), lexicon.get("read_controller_type"));
			this.target = (BComponent) target;
		}

		/**
		 * Called when this command is invoked.
		 */

		@Override
		public CommandArtifact doInvoke()
		{
			IAscotDevice dev = (IAscotDevice) target;
			Map paramMap = new HashMap();
			BComponent deviceComponent;

			try
			{
				deviceComponent = UtilityClass.getAscotDeviceState(target);
				BBoolean isOnline = (BBoolean) deviceComponent.invoke(deviceComponent.getAction("isDeviceOnline"), null);

				if (!isOnline.getBoolean())
				{
					paramMap.put(lexicon.get("cannot_perform_operation_as_device_is_offline"), "");
					new BErrorDialog(parent, paramMap).show();
					return null;
				}
			}
			//isDeviceOnline function not valid.
			catch (ActionInvokeException ex)
			{
				LOG.trace("Exception caught in [doMakeMenu] when IS_DEVICE_ONLINE_ACTION_NAME is invoked");
				ex.printStackTrace();
			}
			catch (Exception ex)
			{
				LOG.trace("Exception caught in [doMakeMenu] when IS_DEVICE_ONLINE_ACTION_NAME is invoked");
				ex.printStackTrace();
			}

			// Runs even if the online check threw, so both reads may be attempted on an
			// unreachable device.
			BString displayNameFromDatabase = dev.readControllerTypeFromDatabase();
			BString displayNameFromController = dev.readControllerType();
			// The database value is the first argument and the controller value the second,
			// matching the placeholders of the lexicon entry.
			paramMap.put(lexicon.getText("device_name_from_controller_and_database", (Object[]) (new String[] { displayNameFromDatabase.getString(), displayNameFromController.getString() })), "");
			new BInfoDialog(parent, paramMap).show();
			return null;
		}
	}

	/**
	 * This class provide a command to download the device configuration.
	 */
	class Download extends Command
	{
		BDevice target;

		/**
		 * This is the constructor which creates an instance of Download class.
		 * 
		 * @param parent
		 * @param target
		 */
		public Download(BWidget parent, BDevice target)
		{
			super(parent, lexicon, "download.command");
			this.target = target;
		}

		/**
		 * Called when this command is invoked.
		 */

		@Override
		public CommandArtifact doInvoke() throws Exception
		{
			// 4 = proceed; also used when nothing is left unsaved
			int result = 4;
			// Without unsaved changes result stays 4 and the confirmation dialog is skipped; any
			// other dialog answer skips the download.
			if (isConfigurationNotSaved(target, BWbShell.getWbShell(getOwner())))
			{
				result = new BConfirmationDialog(getOwner(), lexicon.getText("config.not.saved.download")).show();
			}
			if (4 == result)
			{

				IAscotDevice device = ((IAscotDevice) target);
				BDownloadParameters paras = device.getDownloadParameters();
				// A null return means the parameters dialog was cancelled, and nothing is invoked.
				BDownloadParameters ret = (BDownloadParameters) BWbFieldEditor.dialog(getOwner(), lexicon.getText("download.parameters"), paras);
				if (ret != null)
				{
					target.invoke(target.getAction("ascDownload"), ret);
				}
			}
			return null;
		}
	}

	/**
	 * This class provide a command to upload the devices configuration.
	 */
	class Upload extends Command
	{
		BDevice target;

		boolean jobSuccessful;

		private final void initState()
		{
			jobSuccessful = false;
		}

		/**
		 * This is the constructor which creates an instance of Upload class.
		 * 
		 * @param parent
		 * @param target
		 */
		public Upload(BWidget parent, BDevice target)
		{
			super(parent, lexicon, "upload.command");
			initState();
			this.target = target;
		}

		/**
		 * Called when this command is invoked.
		 */

		@Override
		public CommandArtifact doInvoke() throws Exception
		{

			// 4 = proceed; also used when nothing is left unsaved
			int result = 4;
			if (isConfigurationNotSaved(target, BWbShell.getWbShell(getOwner())))
			{
				result = new BConfirmationDialog(getOwner(), lexicon.getText("config.not.saved.upload")).show();
			}

			BOrd handleOrd = null;
			// Any answer other than 4 from the confirmation skips the upload and handleOrd stays
			// null.
			if (4 == result)
			{

				IAscotDevice device = ((IAscotDevice) target);
				BUploadParameters paras = device.getUploadParameters();
				BUploadParameters ret = (BUploadParameters) BWbFieldEditor.dialog(getOwner(), lexicon.getText("upload.parameters"), paras);
				if (ret != null)
				{

					handleOrd = (BOrd) target.invoke(target.getAction("ascUpload"), ret);

					try
					{
						// Outside a station the component space is synced first so the job named
						// by the returned ord can be resolved locally before subscribing to it.
						if (Sys.getStation() == null)
						{
							((BComponent) target).getComponentSpace().sync();
						}
					}
					catch (Exception e2)
					{
					}
					// The ord returned by ascUpload is resolved against the device; if the action
					// returns null this line throws and no subscription is made.
					BJob job = (BJob) handleOrd.get(target);
					new Subscriber()
					{
						public final void event(BComponentEvent e)
						{
							// event id 0: property change
							if (e.getId() == 0)
							{
								BComponent src = e.getSourceComponent();
								// The jobSuccessful flag makes the reload run once per command
								// instance even if several success events arrive; it is never
								// reset, so a second successful upload through the same Upload
								// command does not reload the views again.
								if (src instanceof BJob && BJobState.success == ((BJob) src).getJobState() && !jobSuccessful)
								{
									jobSuccessful = true;
									ConfigurationViewList.getInstance().reloadViews(target, BWbShell.getWbShell(getOwner()));

								}
							}
						}
					}.subscribe(job);
				}
			}
			return null;
		}
	}

	public BAscotDeviceMenu()
	{
		super();
	}

	static Class loadClass(String name, boolean array)
	{
		try
		{
			Class c = Class.forName(name);
			if (!array)
			{
				c = c.getComponentType();
			}
			return c;
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	static
	{
		Class c = menuClass;
		if (c == null)
		{
			// The array descriptor is loaded and then reduced to its component type, so the class
			// is resolved by name without a class literal; an unknown name surfaces as
			// NoClassDefFoundError during class initialisation.
			menuClass = c = loadClass("[Lcom.honeywell.ascot.views.ui.BAscotDeviceMenu;", false);
		}

		// TYPE and LOG are assigned here, after INSTANCE is built in field order, so anything the
		// constructor did with TYPE or LOG would see null.
		TYPE = Sys.loadType(c);
		LOG = Log.getLog(TYPE.getModule().getModuleName());
	}

	class SetDeviceNameCommand extends Command
	{

		private BComponent dev;

		private Lexicon lx;

		@Override
		public CommandArtifact doInvoke() throws Exception
		{

			try
			{

				Map paramMap = new HashMap();
				BComponent deviceComponent = UtilityClass.getAscotDeviceState(dev);
				BBoolean isDeviceInUse = (BBoolean) deviceComponent.invoke(deviceComponent.getAction("isDeviceInUse"), null);
				if (isDeviceInUse.getBoolean() == true)
				{
					paramMap.put(lexicon.get("cannot_perform_operation_as_device_is_in_use"), "");
					new BErrorDialog(parent, paramMap).show();
					return null;
				}
			}

			catch (ActionInvokeException ex)
			{
				LOG.trace("Exception caught in [doMakeMenu] when IS_DEVICE_IN_USE_ACTION_NAME is invoked");
				ex.printStackTrace();
			}
			catch (Exception ex)
			{
				LOG.trace("Exception caught in [doMakeMenu] when IS_DEVICE_IN_USE_ACTION_NAME is invoked");
				ex.printStackTrace();
			}

			String newName = showDialog(getOwner());
			if (newName == null)
			{
				return null; // cancelled
			}
			newName = SlotPath.unescape(newName.trim());

			if (!isNameValid(newName))
			{
				BAXDialog.error(getOwner(), lx.getText("invalid.device.name"));
				return null; // name is invalid
			}
			else if (newName.length() == 0)
			{
				BAXDialog.error(getOwner(), lx.getText("invalid.device.name.empty"));
				return null; // name is invalid
			}

			// Both sides are compared unescaped, so an unchanged name given in escaped or
			// unescaped form does nothing.
			if (SlotPath.unescape(dev.getName()).equals(newName))
			{
				return null; // name has not changed.
			}

			final BComponent component = dev;

			if (component instanceof IAscotDevice)
			{
				BComponent parent = (BComponent) dev.getParent();

				try
				{
					Property slot = parent.getProperty(dev.getName());
					// The slot name is escaped here because newName was unescaped above; a clash
					// raises DuplicateSlotException and any other syntax problem is reported as
					// invalid syntax.
					parent.rename(slot, SlotPath.escape(newName));
				}
				catch (DuplicateSlotException ex)
				{
					ex.printStackTrace();
					BAXDialog.error(getOwner(), lx.getText("duplicate.device.name"));
					return null; // name is a duplicate.
				}
				catch (RuntimeException e)
				{
					e.printStackTrace();
					BAXDialog.error(getOwner(), lx.getText("invalid.device.name.syntax"));
					return null; // name is invalid
				}

				BDeviceInfo deviceInfo = UtilityClass.constructDeviceInfoBean(dev);
				INetworkInterfaceInfo networkInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getNetworkInterfaceInfo();

				/**
				 * Re-applies a copy of the current config state to the device state.
				 */
				BDeviceConfigState oldConfigState = ((BDeviceState) dev.invoke(dev.getAction("getDeviceStateAction"), null)).getConfigState();
				// The device state is fetched twice so that oldConfigState keeps the state as it
				// was before the rename, while the second instance receives a copy of it and is
				// written back.
				BDeviceState newDeviceState = (BDeviceState) dev.invoke(dev.getAction("getDeviceStateAction"), null);
				newDeviceState.setConfigState((BDeviceConfigState) oldConfigState.newCopy());

				// A copy of the new state is passed to the action rather than the instance that
				// was just edited.
				dev.invoke(dev.getAction("setDeviceStateAction"), newDeviceState.newCopy());

				/**
				 * Writes the new device name to the offline network parameters.
				 */
				ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceInfo).getNetworkInterfaceWriteOffline().writeNetworkParam((BDevice) dev, networkInfo.getNetworkParamsForBeanRef("devicename"), BString.make(newName));
				/**
				 * Mark the device configuration as modified, in the config state the device now holds
				 */
				((IAscotDevice) dev).setDeviceModifiedWhenDeviceNameChanged(0, ((BDeviceState) dev.invoke(dev.getAction("getDeviceStateAction"), null)).getConfigState(), networkInfo);
			}
			if (getOwner() instanceof BNavTree)
			{
				// Refreshes the parent of the selected node, assuming the renamed device is the
				// current selection in the tree.
				NavTreeNode p = ((BNavTree) getOwner()).getSelection().getNode().getParent();
				p.refresh();
			}

			return null;
		}

		private final boolean isNameValid(String value)
		{
			// Names longer than 16 characters are rejected; the check runs on the trimmed,
			// unescaped text, so escape sequences do not count toward the limit.
			if (value.length() > 16)
			{
				return false;
			}
			return true;
		}

		private final String showDialog(BWidget owner)
		{
			// The device is leased so its name and slots are current before the dialog reads them.
			dev.lease();

			String name = SlotPath.unescape(dev.getName());

			// create dialog
			final BDialog dialog = new BDialog(owner, lx.getText("command.set.device.name"), true);

			// dialog widgets
			BGridPane pane = new BGridPane(2);
			BGridPane vpane = new BGridPane(1);
			BGridPane hpane = new BGridPane(2);
			BGridPane bpane = new BGridPane(2);
			final BDeviceNameTextField field = new BDeviceNameTextField(name);
			final BButton okButton = new BButton(("    " + lx.getText("button.ok") + "    "));
			final BButton cancelButton = new BButton(lx.getText("button.cancel"));
			final BStatusBoolean bsb = new BStatusBoolean(true);

			// layout widgets

			pane.setColumnGap(10);

			pane.add(null, new BLabel(BDialog.QUESTION_ICON));
			pane.add(null, vpane);

			// vertical group for hpane and bpane

			vpane.setRowGap(10);
			vpane.setColumnAlign(BHalign.center);
			vpane.add(null, hpane);
			vpane.add(null, bpane);

			// horizontal group for field

			hpane.setColumnAlign(BHalign.center);
			hpane.add(null, new BLabel(lx.getText("device.name")));
			hpane.add(null, field);

			field.setStartLetterCheck(true);

			// button group

			bpane.setColumnAlign(BHalign.center);
			bpane.add(null, okButton);
			bpane.add(null, cancelButton);

			// add dialog widgets with a pane

			BCanvasPane canvas = new BCanvasPane();
			pane.computePreferredSize();
			canvas.setViewSize(BSize.make(pane.getPreferredWidth() + 20, pane.getPreferredHeight() + 20));
			canvas.setHalign(BHalign.center);
			canvas.setValign(BValign.center);
			canvas.add(null, pane);

			dialog.setContent(new BBorderPane(canvas, 5, 5, 5, 5));

			// subscription

			{
				WidgetSubscriber subscriber = new WidgetSubscriber()
				{
					public final void actionPerformed(BWidgetEvent event)
					{
						if (event.getWidget() == okButton)
						{
							// The dialog is modal, so open() returns only after one of these close
							// calls or the window is closed.
							dialog.close();
							bsb.setValue(false);
						}
						else if (event.getWidget() == cancelButton)
						{
							dialog.close();
						}
					}
				};

				subscriber.subscribe(okButton);
				subscriber.subscribe(cancelButton);
			}

			// open dialog
			dialog.setBoundsCenteredOnOwner();
			dialog.open();

			// bsb starts true and only the OK button clears it, so closing the dialog any other
			// way is treated as cancel and returns null.
			if (bsb.getBoolean() == true)
			{
				return null;
			}
			else
			{
				return field.getText();
			}
		}

		/**
		 * This is the constructor which creates an instance of SetDeviceNameCommand class.
		 * 
		 * @param parent
		 * @param target
		 * @param img
		 *            the command icon
		 * @param lx
		 *            the module's lexicon
		 */
		public SetDeviceNameCommand(BWidget parent, BComponent target, BImage img, Lexicon lx)
		{
			super(parent, lx.getText("command.set.device.name"), img, BAccelerator.DEFAULT, "");
			this.dev = target;
			this.lx = lx;
		}

	}

}
