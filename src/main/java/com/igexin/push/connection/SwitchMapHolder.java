/*
 * Builds lookup tables that map each ConnectAction and ConnectState ordinal to a small case
 * number, so switches over these enums dispatch on fixed integers. A slot that is not set stays 0,
 * which matches no case.
 */
package com.igexin.push.connection;

import com.igexin.push.core.ConnectAction;
import com.igexin.push.core.ConnectState;

class SwitchMapHolder {
   static final int[] connectActionCases;
   static final int[] connectStateCases;


   static {
      // The array is sized by the enum's current value count, so every ordinal fits. For example,
      // analyze's slot holds 2.
      connectActionCases = new int[ConnectAction.values().length];

      try {
         connectActionCases[ConnectAction.start.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         connectActionCases[ConnectAction.analyze.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         connectActionCases[ConnectAction.bind.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         connectActionCases[ConnectAction.connect.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         connectActionCases[ConnectAction.determine.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         connectActionCases[ConnectAction.connectASNL.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         connectActionCases[ConnectAction.check.ordinal()] = 7;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      // States use the same scheme, numbered 1 to 4 for init, prepare, active and passive.
      connectStateCases = new int[ConnectState.values().length];

      try {
         connectStateCases[ConnectState.init.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         connectStateCases[ConnectState.prepare.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         connectStateCases[ConnectState.active.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         connectStateCases[ConnectState.passive.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
         ;
      }
   }
}
