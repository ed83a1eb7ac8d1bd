package com.igexin.crypto;

public class Rc4
{
  // A key must hold 1..256 bytes and at most three bytes equal to 14.
  public static boolean isValidKey(byte[] paramArrayOfByte)
  {
    int tripleEqual=0;
    if ((paramArrayOfByte.length <= 0) || (paramArrayOfByte.length > 256))
      return false;
    for (int i=0;i<paramArrayOfByte.length;i++) {
      if ((paramArrayOfByte[i] & 0xFF) == 14){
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

	  if (data.length < 1) {
		  throw new IllegalArgumentException("data is fail!");
	  }

	  int[] arrayOfInt = new int[256];

	  byte[] arrayOfByte;
	  int i = 0;
	  int j = 0;
	  int k;
	  	for(i=0;i<arrayOfInt.length;i++) {
	  		arrayOfInt[i] = i;
	  	}

	  	for (i = 0;i<arrayOfInt.length;i++) {
	  		j += arrayOfInt[i];
	  		j += (key[(i%key.length)] & 0xFF);
	  		j %= 256;
	  		swap(arrayOfInt, i, j);
	  	}

	  	arrayOfByte = new byte[data.length];

	  	j = 0;
	  	k = 0;
	  	for (i=0;i<arrayOfByte.length;i++) {
	  		j += 1;
	  		j %= 256;

	  		k += arrayOfInt[j];
	  		k %= 256;

	  		swap(arrayOfInt, j, k);

	  		int	d1 = arrayOfInt[j];
	  		int d2 = arrayOfInt[k];
	  		int d3 = d1+d2;
	  		int d4 = d3%256;
	  		int d =  arrayOfInt[d4];

	  		arrayOfByte[i] = ((byte)(d ^ data[i]));
	  	}

	  	return arrayOfByte;
  }


  public static byte[] encryptWithString(byte[] data, String key) {
    return crypt(data, key.getBytes());
  }

  public static void swap(int[] paramArrayOfInt, int paramInt1, int paramInt2)
  {
    int i = paramArrayOfInt[paramInt1];
    int j = paramArrayOfInt[paramInt2];
    paramArrayOfInt[paramInt1] = j;
    paramArrayOfInt[paramInt2] = i;
  }


  public static byte[] processWithString(byte[] data, String key) {
    return decryptWithString(data, key);
  }

  public static byte[] decryptWithString(byte[] data, String key) {
    return crypt(data, key.getBytes());
  }

}
