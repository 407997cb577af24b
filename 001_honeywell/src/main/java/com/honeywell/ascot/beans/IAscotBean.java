package com.honeywell.ascot.beans;

/*-
 IAscotBean
 Marker interface for ASCOT beans
 -*/
public interface IAscotBean 
{
}
