/*
 * Implements the RC4 stream cipher. crypt builds a 256-entry permutation from the key and then
 * XORs each data byte with a keystream byte. Because XOR is its own inverse, the encrypt, decrypt
 * and process wrappers all call crypt with the key's bytes in the platform default charset.
 */
package com.igexin.crypto;

public class Rc4
{
  // A key must hold 1..256 bytes and at most three bytes equal to 14.
  public static boolean isValidKey(byte[] key)
  {
    int tripleEqual=0;
    if ((key.length <= 0) || (key.length > 256))
      return false;
    for (int i=0;i<key.length;i++) {
      // Masking to 0..255 keeps the comparison with 14 independent of the byte's sign.
      if ((key[i] & 0xFF) == 14){
      	tripleEqual++;
      	if (tripleEqual > 3)
      		return false;
      }
    }
    return true;
  }

  public static byte[] cryptWithString(byte[] data, String key)
  {
	  return encryptWithString(data, key);
  }

  public static byte[] crypt(byte[] data, byte[] key)
  {
	  if (!(isValidKey(key))) {
		  throw new IllegalArgumentException("key is fail!");
	  }

	  // An empty data array is rejected instead of producing an empty result.
	  if (data.length < 1) {
		  throw new IllegalArgumentException("data is fail!");
	  }

	  int[] state = new int[256];

	  byte[] result;
	  int i = 0;
	  int j = 0;
	  int k;
	  	for(i=0;i<state.length;i++) {
	  		state[i] = i;
	  	}

	  	// Key scheduling: j accumulates state[i] plus a key byte, wrapping at 256, and a key
	  	// shorter than 256 bytes repeats cyclically.
	  	for (i = 0;i<state.length;i++) {
	  		j += state[i];
	  		j += (key[(i%key.length)] & 0xFF);
	  		j %= 256;
	  		swap(state, i, j);
	  	}

	  	result = new byte[data.length];

	  	j = 0;
	  	k = 0;
	  	for (i=0;i<result.length;i++) {
	  		j += 1;
	  		j %= 256;

	  		k += state[j];
	  		k %= 256;

	  		swap(state, j, k);

	  		// For example, if state[j] is 200 and state[k] is 100, the index 300 % 256 = 44
	  		// selects the keystream byte.
	  		int d = state[(state[j] + state[k]) % 256];

	  		result[i] = ((byte)(d ^ data[i]));
	  	}

	  	return result;
  }


  public static byte[] encryptWithString(byte[] data, String key) {
    return crypt(data, key.getBytes());
  }

  public static void swap(int[] array, int first, int second)
  {
    int i = array[first];
    int j = array[second];
    array[first] = j;
    array[second] = i;
  }


  public static byte[] processWithString(byte[] data, String key) {
    return decryptWithString(data, key);
  }

  public static byte[] decryptWithString(byte[] data, String key) {
    return crypt(data, key.getBytes());
  }

}
