/*
 * Implements Adapter without overriding anything, so it keeps every inherited behaviour.
 */
package app.adapter

import app.base2.Adapter

class NoOpAdapter<T> : Adapter<T>
