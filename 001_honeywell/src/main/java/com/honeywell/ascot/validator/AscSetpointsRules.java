package com.honeywell.ascot.validator;

import com.honeywell.ascot.exceptions.InvalidParamException;

import java.util.Map;

/**
 * Base of the setpoint rules that check several setpoints against each other. The setpoints
 * reach the rule as strings ("21.0"), so compare orders them by number: "9.0" is less than "10.0".
 */
public abstract class AscSetpointsRules extends AscFieldRules {

    /**
     * Compares two values as numbers when both are numbers, else as strings.
     */
    protected int compare(String operand1, String operand2) {
        try {
            // Only operand2 is parsed here. If it is not a number, the base class compares the two
            // as strings.
            return compare(operand1, Double.parseDouble(operand2));
        } catch (NumberFormatException e) {
            return super.compare(operand1, operand2);
        }
    }

    public abstract void validate() throws InvalidParamException;

    public AscSetpointsRules(Map context) {
        super(context);
    }
}
