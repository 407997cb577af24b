/*
 * Holds one final reference to a BLayoutUtil instance, set once by its constructor.
 */
package com.honeywell.field;

final class BLayoutUtil$1
{
  BLayoutUtil$1(BLayoutUtil layoutUtil)
  {
    this.outer = layoutUtil;
  }

  final BLayoutUtil outer;
}
