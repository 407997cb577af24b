package com.honeywell.field;

/**
 * Holds the enclosing BLayoutUtil for an inner class.
 */
final class BLayoutUtil$1
{
  BLayoutUtil$1(BLayoutUtil param1)
  {
    this.outer = param1;
  }

  final BLayoutUtil outer;
}
