package com.honeywell.ascot.beans;

/**
 * ISessionBean is a marker interface for session beans.
 */
public interface ISessionBean
{
}
