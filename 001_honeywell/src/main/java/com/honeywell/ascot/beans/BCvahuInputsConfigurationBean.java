package com.honeywell.ascot.beans;

import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Lexicon;

/**
 * The configuration panel for the inputs tab in the CVAHU equipment. Contains a
 * modulating inputs configuration and a binary inputs configuration.
 */
public class BCvahuInputsConfigurationBean extends BInputsConfigurationBean {

  ////////////////////////////////////////////////////////////////
  // Properties
  ////////////////////////////////////////////////////////////////

  public static final int ZIO_SENSOR_ALARM_BYTE_POSITION = 23;
  /**
   * Two byte positions follow the single ZIO position, at 24 and 25 after 23. Keep these three
   * values distinct and in this order wherever the alarm bytes are read.
   */
  public static final int ZELENY_SENSOR_ALARM_BYTE_POSITION_1 = 24;
  public static final int ZELENY_SENSOR_ALARM_BYTE_POSITION_2 = 25;
  
  
  /**
   * Store the status if a CVAHU configuration step was modified or not.
   */
  public static final Property isStepModified = 
                                                                newProperty(0, 
                                                                new BHonBoolean(),
                                                                null);

  /**
   * The modulating inputs configuration.
   */
  public static final Property modulatingInputsConfiguration = 
                                                                newProperty(0, 
                                                                new BCvahuModulatingInputsCfgBean(),
                                                                null);
  /**
   * The binary inputs configuration.
   */
  public static final Property binaryInputsConfiguration = 
                                                            newProperty(0, 
                                                            new BCvahuBinaryInputsCfgBean(),
                                                            null);

  /**
   * Returns an instance of the CVAHU isStepModified.
   * 
   * @return the isStepModified status - true or false.
   */
  public BHonBoolean getIsStepModified() {
    return (BHonBoolean) get(isStepModified);
  }

  /**
   * Sets the CVAHU isStepModified to a new value.
   * 
   * @param isModified - true or false.
   */
  public void setIsStepModified(BHonBoolean isModified) {
    set(isStepModified, isModified, null);
  }

  /**
   * Returns the modulating inputs configuration.
   * 
   * @return the modulatingInputsConfiguration
   */
  public BCvahuModulatingInputsCfgBean getModulatingInputsConfiguration() {
    return (BCvahuModulatingInputsCfgBean) get(modulatingInputsConfiguration);
  }

  /**
   * Set the modulatingInputsConfiguration
   * 
   * @param source
   *            the configuration data to be placed in the modulatingInputsConfiguration
   *            property
   */
  public void setModulatingInputsConfiguration(BCvahuModulatingInputsCfgBean source) {
    set(modulatingInputsConfiguration, source, null);
  }

  /**
   * Returns the binary inputs configuration.
   * 
   * @return the binaryInputsConfiguration
   */
  public BCvahuBinaryInputsCfgBean getBinaryInputsConfiguration() {
    return (BCvahuBinaryInputsCfgBean) get(binaryInputsConfiguration);
  }

  /**
   * Set the binaryInputsConfiguration
   * 
   * @param source
   *            the configuration data to be placed in the binaryInputsConfiguration
   *            property
   */
  public void setBinaryInputsConfiguration(BCvahuBinaryInputsCfgBean source) {
    set(binaryInputsConfiguration, source, null);
  }

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////
  @Override
  public Type getType() {
    return TYPE;
  }
  /** 
   * The Type instance for BCvahuInputsConfigurationBean.
   */
  public static final Type TYPE = Sys.loadType(BCvahuInputsConfigurationBean.class);

  ////////////////////////////////////////////////////////////////
  // Common methods overridden in the BCvahuInputsConfigurationBean
  ////////////////////////////////////////////////////////////////
  
  
  @Override
  public BInputBean getInput(int index) {
    BCvahuModulatingInputsCfgBean modInputsCfgBean = getModulatingInputsConfiguration();
    // The children are fetched again on every call, so the index mapping follows any input added
    // to or removed from either panel.
    Object[] modInputsArray = modInputsCfgBean.getChildren(BInputBean.class);

    BCvahuBinaryInputsCfgBean binInputsCfgBean = getBinaryInputsConfiguration();
    Object[] binInputsArray = binInputsCfgBean.getChildren(BInputBean.class);

    int modInputsArraySize = modInputsArray.length;
    int binInputsArraySize = binInputsArray.length;

    // Modulating inputs take the low indices and binary inputs follow them. For example, with 5
    // modulating and 3 binary inputs, index 6 returns binary input 1, and index 8 or above returns
    // null.
    if (index < modInputsArraySize) {
      return (BInputBean) modInputsArray[index];
    } else if (index - modInputsArraySize < binInputsArraySize) {
      return (BInputBean) binInputsArray[index - modInputsArraySize];
    }

    // A null result means the index is past both lists, or negative past the end. A negative index
    // passes the first test, so it fails inside the array access rather than reaching this line.
    return null;
  }

  public BInputBean getInput(String propertyName) {
    BCvahuModulatingInputsCfgBean modulatingInputsBean = getModulatingInputsConfiguration();
    // A name found in the modulating panel wins. The binary panel is searched only when the
    // modulating panel has no property of that name.
    BInputBean inputBean = (BInputBean) modulatingInputsBean.get(propertyName);
    if (inputBean != null) {
      return inputBean;
    }

    BCvahuBinaryInputsCfgBean binaryInputsConfiguration = getBinaryInputsConfiguration();
        inputBean = (BInputBean) binaryInputsConfiguration.get(propertyName);
    // The result is null when neither panel holds the name.
    return inputBean;
  }


  

  /**
   * The lexicon key is built from this bean's name, then the panel property name, then the input
   * name, then ".inputName". A name not found in the modulating panel always gets the binary panel
   * key, even when it exists in neither panel.
   */
  @Override
  public String getInputNameForError(String propertyName, Lexicon lexicon) {
    BCvahuModulatingInputsCfgBean modulatingInputsBean = getModulatingInputsConfiguration();
    if (modulatingInputsBean.get(propertyName) != null) {
      StringBuffer sb = new StringBuffer();
      sb.append(getName()).append('.')
      	.append(BCvahuInputsConfigurationBean.modulatingInputsConfiguration.getName()).append('.').append(propertyName)
      	.append(".inputName");
      return lexicon.getText(sb.toString());

    }
    StringBuffer sb = new StringBuffer();
    sb.append(getName()).append('.')
      .append(BCvahuInputsConfigurationBean.binaryInputsConfiguration.getName()).append('.').append(propertyName)
      .append(".inputName");
    return lexicon.getText(sb.toString());
  }
}
