/*
 * Empty class with no properties, so its instances carry no data.
 */
package com.obvario.mrzy.common_ui.entity

class Assistants
