package com.igexin.push.connection;

import com.igexin.push.core.ConnectAction;
import com.igexin.push.core.ConnectState;

/**
 * Maps enum ordinals to fixed case numbers so switches stay valid if the enums are reordered.
 */
class SwitchMapHolder {
   static final int[] $SwitchMap$com$igexin$push$core$ConnectAction;
   static final int[] $SwitchMap$com$igexin$push$core$ConnectState;


   static {
      // Entries for constants not listed stay 0, which no case number uses.
      $SwitchMap$com$igexin$push$core$ConnectAction = new int[ConnectAction.values().length];

      try {
         // NoSuchFieldError is swallowed so a missing enum constant leaves its slot 0 instead of
         // failing class loading.
         $SwitchMap$com$igexin$push$core$ConnectAction[ConnectAction.start.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         $SwitchMap$com$igexin$push$core$ConnectAction[ConnectAction.analyze.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         $SwitchMap$com$igexin$push$core$ConnectAction[ConnectAction.bind.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         $SwitchMap$com$igexin$push$core$ConnectAction[ConnectAction.connect.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         $SwitchMap$com$igexin$push$core$ConnectAction[ConnectAction.determine.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         $SwitchMap$com$igexin$push$core$ConnectAction[ConnectAction.connectASNL.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         $SwitchMap$com$igexin$push$core$ConnectAction[ConnectAction.check.ordinal()] = 7;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      // Sized from the current enum so every ordinal indexes in range.
      $SwitchMap$com$igexin$push$core$ConnectState = new int[ConnectState.values().length];

      try {
         $SwitchMap$com$igexin$push$core$ConnectState[ConnectState.init.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         $SwitchMap$com$igexin$push$core$ConnectState[ConnectState.prepare.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         $SwitchMap$com$igexin$push$core$ConnectState[ConnectState.active.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         $SwitchMap$com$igexin$push$core$ConnectState[ConnectState.passive.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
         ;
      }
   }
}
