/* ADC conversions started by ePWM */
int main(void)
{
    for (;;) {
    }
}
