package com.jalmerex.ruregions;

public final class AppConstants {
} /* End Of Class AppConstants */
